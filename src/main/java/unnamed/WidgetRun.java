/*
 * Base run for one orientation of the widget a_8. It links its nodes into a graph in which every
 * link is recorded on both ends, through b and c. h and i turn an anchor's target into a node of
 * the target widget's runs, chosen by the target anchor's type ordinal. l takes two anchors
 * through h and, once both target nodes have c_4 set, derives this run's dimension by the mode a_3
 * when b is 3, then places the start and end nodes, with g applying the widget's size limits.
 * Subclasses provide d, e, f and k.
 */
package unnamed;

/**
 * One orientation's run for widget a_8: a_7 is the start node, b_4 is the end node and a_5 is the
 * dimension.
 */
public abstract class WidgetRun implements z9 {
    /**
     * Sizing mode that l reads when b is 3: 0 fills the space between the anchors, 1 takes the
     * smaller of the limited a_5.e and that space, 2 takes a fraction of the parent's size, and 3
     * derives the size from the other orientation through the widget's ratio.
     */
    public int a_3;
    public qs a_4;
    /**
     * l derives a size for this run only while this is 3.
     */
    public int b;
    /**
     * j returns this node's c only once its c_4 is set, and method c makes other nodes depend on
     * it.
     */
    public final ua a_5 = new ua(this);
    public int c = 0;
    public boolean a_6 = false;
    public final ba a_7 = new ba(this);
    public final ba b_4 = new ba(this);
    public int d = 1;
    /**
     * g reads this widget's size limits, and l reads its ratio, bias, percentages and parent.
     */
    public x7 a_8;

    public WidgetRun(x7 widget) {
        this.a_8 = widget;
    }

    /**
     * Records the link both ways: target lists node as a dependent, and node stores the target and
     * the fixed margin.
     */
    public static void b(ba node, ba target, int margin) {
        node.b_5.add(target);
        node.b = margin;
        target.a_7.add(node);
    }

    // Resolves the node an anchor's target connects to, chosen by the target's anchor type
    public static ba h(u7 anchor) {
        u7 target = anchor.a_5;
        ba node = null;
        if (target == null) {
            return null;
        }
        // Ordinals 1 and 3 use the owner's a_7 run and 2 and 4 its a_8 run. 1 and 2 give that
        // run's start node, 3 and 4 its end node, and 5 gives owner.a_8.c. Any other ordinal gives
        // null.
        int ordinal = target.a_9.ordinal();
        x7 owner = target.a_8;
        WidgetRun startRun;
        if (ordinal != 1) {
            if (ordinal != 2) {
                WidgetRun endRun;
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return node;
                        }
                        return owner.a_8.c;
                    }
                    endRun = owner.a_8;
                } else {
                    endRun = owner.a_7;
                }
                return endRun.b_4;
            }
            startRun = owner.a_8;
        } else {
            startRun = owner.a_7;
        }
        node = startRun.a_7;
        return node;
    }

    /**
     * The run is chosen by orientation (0 uses a_7, otherwise a_8). Ordinals 1 and 2 map to its
     * start node, 3 and 4 to its end node, and anything else to null.
     */
    public static ba i(u7 anchor, int orientation) {
        u7 target = anchor.a_5;
        ba node = null;
        if (target == null) {
            return null;
        }
        x7 owner = target.a_8;
        WidgetRun run;
        // Unlike h, the run comes from the orientation argument rather than the ordinal. For
        // example, orientation 1 with ordinal 3 gives owner.a_8.b_4, and ordinals 1 and 2 give the
        // same start node.
        if (orientation == 0) {
            run = owner.a_7;
        } else {
            run = owner.a_8;
        }
        int ordinal = target.a_9.ordinal();
        if (ordinal != 1 && ordinal != 2) {
            if (ordinal == 3 || ordinal == 4) {
                node = run.b_4;
            }
        } else {
            node = run.a_7;
        }
        return node;
    }

    @Override
    public void a(z9 dependency) {}

    /**
     * Unlike b, node also depends on this run's dimension a_5, and the margin goes into d instead
     * of b.
     */
    public final void c(ba node, ba target, int margin, ua dimension) {
        // Four additions are made: node lists target and this run's a_5 among what it depends on,
        // while target and the given dimension list node; a_5 itself does not get node added.
        node.b_5.add(target);
        node.b_5.add(a_5);
        node.d = margin;
        node.a_6 = dimension;
        target.a_7.add(node);
        dimension.a_7.add(node);
    }

    public abstract void d();

    public abstract void e();

    public abstract void f();

    // Applies the widget's minimum and maximum size for the given orientation
    public final int g(int size, int orientation) {
        // Worked numbers: with h or j at 10, a max of 0 and size 5, the result is 10. With a max
        // of 8 and size 12, the result is 8.
        int max;
        // Orientation 0 reads the widget's h and i_3, and any other orientation reads j and k; the
        // two branches are otherwise the same.
        if (orientation == 0) {
            x7 widget = this.a_8;
            int maxSize = widget.i_3;
            max = Math.max(widget.h, size);
            if (maxSize > 0) {
                max = Math.min(maxSize, size);
            }
            if (max == size) {
                return size;
            }
        } else {
            x7 widget = this.a_8;
            int maxSize = widget.k;
            max = Math.max(widget.j, size);
            if (maxSize > 0) {
                max = Math.min(maxSize, size);
            }
            if (max == size) {
                return size;
            }
        }
        size = max;
        return size;
    }

    /**
     * Gives 0 until the dimension is resolved.
     */
    public long j() {
        ba dimension = this.a_5;
        if (dimension.c_4) {
            return dimension.c;
        }
        return 0L;
    }

    public abstract boolean k();

    /**
     * Both targets come from h, and nothing is set until both have c_4 set, so the method is meant
     * to be called again after the targets change.
     */
    public final void l(u7 startAnchor, u7 endAnchor, int orientation) {
        ba startTarget = h(startAnchor);
        ba endTarget = h(endAnchor);
        // Nothing is placed until both target nodes have resolved values.
        if (startTarget.c_4 && endTarget.c_4) {
            int startValue = startTarget.c;
            // The start anchor's e() is added here and the end anchor's is subtracted below, which
            // moves both sides inward.
            int startPos = startAnchor.e() + startValue;
            // Example: a start target at 0 with margin 10 gives startPos 10, and an end target at
            // 200 with margin 20 gives endPos 180, so distance is 170.
            int endPos = endTarget.c - endAnchor.e();
            int distance = endPos - startPos;
            ua dimension = this.a_5;
            // Size is derived here only while the dimension is unresolved and b is 3.
            if (!dimension.c_4 && b == 3) {
                int mode = this.a_3;
                int size;
                int limited;
                if (mode != 0) {
                    if (mode == 1) {
                        // Mode 1 example: a_5.e of 120, left at 120 by g, with a distance of 170
                        // gives 120, while a distance of 90 would give 90.
                        size = Math.min(g(dimension.e, orientation), distance);
                        dimension.d(size);
                    } else if (mode != 2) {
                        // A mode outside 0 to 3 leaves the dimension untouched here.
                        if (mode == 3) {
                            x7 widget = this.a_8;
                            WidgetRun horizontal = widget.a_7;
                            WidgetRun vertical;
                            // The ratio is skipped when both orientations have b 3 and a_3 3,
                            // since neither size could come from the other.
                            if (horizontal.b != 3 || horizontal.a_3 != 3 || (vertical = widget.a_8).b != 3
                                    || vertical.a_3 != 3) {
                                // The other orientation's dimension is used: orientation 0 reads
                                // widget.a_8's a_5 and any other orientation reads widget.a_7's.
                                ba other = (orientation == 0 ? widget.a_8 : horizontal).a_5;
                                if (other.c_4) {
                                    float ratio = widget.e_5;
                                    // Adding 0.5 before the int cast rounds non-negative values.
                                    // With ratio 2.0 and the other size 100, orientation 0 gives
                                    // 200 and orientation 1 gives 50.
                                    size = orientation == 1 ? (int) (other.c / ratio + 0.5F)
                                            : (int) (ratio * other.c + 0.5F);
                                    dimension.d(size);
                                }
                            }
                        }
                    } else {
                        x7 widget = this.a_8;
                        x7 parent = widget.a_16;
                        // Without a parent, or while the parent's dimension lacks c_4, mode 2 sets
                        // nothing in this call.
                        if (parent != null) {
                            ba parentDimension = (orientation == 0 ? parent.a_7 : parent.a_8).a_5;
                            if (parentDimension.c_4) {
                                float percent = orientation == 0 ? widget.a_12 : widget.b_6;
                                // Example: a parent size of 300 with percent 0.5 gives 150 before
                                // g's limits are applied.
                                limited = (int) (parentDimension.c * percent + 0.5F);
                                size = g(limited, orientation);
                                dimension.d(size);
                            }
                        }
                    }
                } else {
                    // Mode 0 fills the whole space between the anchors, subject to g.
                    limited = distance;
                    size = g(limited, orientation);
                    dimension.d(size);
                }
            }
            // When no size was set, the start and end nodes are left unplaced.
            if (!dimension.c_4) {
                return;
            }
            int resolvedSize = dimension.c;
            ba end = this.b_4;
            ba start = this.a_7;
            // When the size exactly fills the space, the anchors' positions are used as they are.
            if (resolvedSize == distance) {
                start.d(startPos);
                end.d(endPos);
                return;
            }
            x7 widget = this.a_8;
            // Orientation 0 uses the widget's f_5 as bias and any other orientation uses g_6.
            float bias = orientation == 0 ? widget.f_5 : widget.g_6;
            // Both sides tied to the same node: the margins are dropped and the widget is centered
            // on that node.
            if (startTarget == endTarget) {
                startPos = startTarget.c;
                endPos = endTarget.c;
                bias = 0.5F;
            }
            // Spare space is split by bias. With startPos 10, endPos 180, size 100 and bias 0.5,
            // start is 45 and end is 145.
            start.d((int) ((endPos - startPos - resolvedSize) * bias + (startPos + 0.5F)));
            // The end is placed at start.c, read back after start.d, plus the dimension's c, so
            // the end follows the rounded start position.
            end.d(start.c + dimension.c);
        }
    }
}
