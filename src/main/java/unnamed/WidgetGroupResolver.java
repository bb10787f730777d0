package unnamed;

import java.util.ArrayList;

public final class WidgetGroupResolver {

    /**
     * Resolve the widget orientation group for the given widget.
     *
     * If the widget already has a group id for the orientation, the matching group from the list is
     * used (merging the passed group into it). Otherwise a container widget takes the group of the
     * first child that has one, or a new group is created and added to the list.
     *
     * When the widget is newly added to the group, the group is propagated to its trackers.
     *
     * @param widget the widget we want to resolve the orientation group for
     * @param orientation (HORIZONTAL or VERTICAL)
     * @return The resulting group
     */
    public static WidgetGroup resolveGroup(Widget widget, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup resolvedGroup) {
        // Orientation 0 reads the horizontal group, any other value the vertical one; -1 means no
        // group yet.
        int groupId = orientation == 0 ? widget.horizontalGroup : widget.verticalGroup;

        // If the widget already belongs to a different listed group, the passed group is merged
        // into it and removed from the list, so only one survives; with no listed match, the
        // passed group is kept.
        if (groupId != -1 && (resolvedGroup == null || groupId != resolvedGroup.id)) {
            WidgetGroup matchedGroup;

            for (int i = 0; i < groups.size(); ++i) {
                matchedGroup = groups.get(i);
                if (matchedGroup.id == groupId) {
                    if (resolvedGroup != null) {
                        resolvedGroup.mergeInto(orientation, matchedGroup);
                        groups.remove(resolvedGroup);
                    }
                    resolvedGroup = matchedGroup;
                    break;
                }
            }
        } else if (groupId != -1) {
            // nothing to do
            return resolvedGroup;
        }

        // A container adopts the first child group for this orientation; values other than 0 and 1
        // never match a child.
        if (resolvedGroup == null) {
            int groupId1;
            if (widget instanceof Container) {
                Container container = (Container) widget;

                Widget childWidget;
                // check if one of the children already has a group
                int childIndex = 0;
                while (true) {
                    if (childIndex >= container.childCount) {
                        groupId1 = -1;
                        break;
                    }
                    childWidget = container.children[childIndex];
                    if (orientation == 0 && childWidget.horizontalGroup != -1) {
                        groupId1 = childWidget.horizontalGroup;
                        break;
                    }
                    if (orientation == 1 && childWidget.verticalGroup != -1) {
                        groupId1 = childWidget.verticalGroup;
                        break;
                    }
                    ++childIndex;
                }

                if (groupId1 != -1) {
                    for (int j = 0; j < groups.size(); ++j) {
                        WidgetGroup matchedGroup = groups.get(j);
                        if (matchedGroup.id == groupId1) {
                            resolvedGroup = matchedGroup;
                            break;
                        }
                    }
                }
            }

            if (resolvedGroup == null) {
                resolvedGroup = new WidgetGroup(orientation);
            }
            groups.add(resolvedGroup);
        }

        boolean addedToGroup;
        // Trackers are updated only when the widget is newly added, so resolving the same widget
        // into the same group again does not repeat propagation.
        if (resolvedGroup.widgets.contains(widget)) {
            addedToGroup = false;
        } else {
            resolvedGroup.widgets.add(widget);
            addedToGroup = true;
        }

        if (addedToGroup) {
            if (widget instanceof ChainWidget) {
                ChainWidget chainWidget = (ChainWidget) widget;
                // A chain is updated for the other orientation: chainStyle 0 passes 1, any other
                // value passes 0.
                chainWidget.resolver.update(chainWidget.chainStyle == 0 ? 1 : 0, resolvedGroup, groups);
            }

            // The group id is stored on the widget before its trackers see the group; only the
            // vertical side also updates a sizer.
            int id = resolvedGroup.id;
            if (orientation == 0) {
                widget.horizontalGroup = id;
                widget.horizontalTracker.update(orientation, resolvedGroup, groups);
                widget.horizontalSolver.update(orientation, resolvedGroup, groups);
            } else {
                widget.verticalGroup = id;
                widget.verticalTracker.update(orientation, resolvedGroup, groups);
                widget.verticalSizer.update(orientation, resolvedGroup, groups);
                widget.verticalSolver.update(orientation, resolvedGroup, groups);
            }
            widget.baseSolver.update(orientation, resolvedGroup, groups);
        }

        return resolvedGroup;
    }

    /**
     * True when either flag is 1 or 2, or is 4 while its paired value is not 2; e.g. (0, 2, 4, 4)
     * is true, (2, 2, 4, 4) is false.
     */
    public static boolean hasConflictingFlags(int defaultCompassOrientation, int dimensionBehavior, int selectionFlag, int widgetFlag) {
        boolean selectionMatches = selectionFlag == 1 || selectionFlag == 2
                || (selectionFlag == 4 && defaultCompassOrientation != 2);

        boolean widgetMatches = widgetFlag == 1 || widgetFlag == 2
                || (widgetFlag == 4 && dimensionBehavior != 2);

        return selectionMatches || widgetMatches;
    }
}
