/*
 * Builds a ConfigInfo from an XML asset whose name comes from StringPool, walking the parser's
 * events in one pass. Attributes of one top-level element set info's texts and number, another
 * element appends strings to info.values, and a third opens a block whose child elements fill the
 * shared ConfigEntries through handler objects. readAttribute and forEachAttribute hand attribute
 * values to those handlers, which write into the builders created at the start of parseConfig. The
 * entries join the info only when the document ends, so nothing is returned until every event has
 * been read.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlConfigParser {
    public static final XmlConfigParser INSTANCE;

    static {
        // The decoded strings are not kept; INSTANCE is the only thing this block stores.
        StringPool.decode(-6842780872160L);
        StringPool.decode(-6881435577824L);
        StringPool.decode(-6950155054560L);
        StringPool.decode(-7001694662112L);
        StringPool.decode(-7040349367776L);
        StringPool.decode(-7074709106144L);
        StringPool.decode(-7113363811808L);
        StringPool.decode(-7152018517472L);
        StringPool.decode(-7194968190432L);
        StringPool.decode(-7229327928800L);
        StringPool.decode(-7306637340128L);
        StringPool.decode(-7418306489824L);
        StringPool.decode(-7525680672224L);
        StringPool.decode(-7633054854624L);
        StringPool.decode(-7654529691104L);
        INSTANCE = new XmlConfigParser();
    }

    /**
     * Reads the XML resource event by event. The collected entries are attached to the info only
     * when the document ends.
     */
    public static ConfigInfo parseConfig(Resources resources) throws IOException, XmlPullParserException {
        StringPool.decode(-5700319571424L);
        // Both builders live for the whole parse: the local classes below write into infoBuilder
        // and the entry handlers into entriesBuilder.
        ConfigInfo.ConfigInfoBuilder infoBuilder = new ConfigInfo.ConfigInfoBuilder();
        ConfigEntries.ConfigEntriesBuilder entriesBuilder = new ConfigEntries.ConfigEntriesBuilder();
        // A missing asset makes openXmlResourceParser throw IOException out of this method.
        XmlResourceParser openXmlResourceParser = resources.getAssets().openXmlResourceParser(StringPool.decode(-5743269244384L));
        StringPool.decode(-5829168590304L);
        while (true) {
            // Text, end tags and other events fall through the checks below and are skipped, so
            // the method returns only at the end of the document.
            int next = openXmlResourceParser.next();
            // Read fresh on each turn, so the pair case and the final attach both use whatever
            // list the builder holds at that moment.
            ConfigEntries entries = entriesBuilder.list;
            if (next == XmlPullParser.END_DOCUMENT) {
                StringPool.decode(-4819851275744L);
                ConfigInfo info = infoBuilder.info;
                // getClass() serves only as a null check; a null info would throw
                // NullPointerException here.
                info.getClass();
                StringPool.decode(-4922930490848L);
                info.entries = entries;
                return info;
            }
            if (next == XmlPullParser.START_TAG) {
                String name = openXmlResourceParser.getName();
                if (name != null) {
                    // Each name is first matched by its String.hashCode and then confirmed with
                    // equals, the pattern Java uses for a switch on strings; an unknown tag, or a
                    // different name that shares a hash, does nothing.
                    int hashCode = name.hashCode();
                    if (hashCode != 130625071) {
                        if (hashCode != 599862896) {
                            if (hashCode == 1554253136) {
                                if (name.equals(StringPool.decode(-6013852184032L))) {
                                    // Reads the child elements up to the matching end tag
                                    while (true) {
                                        // Start tags inside this block never reach the outer
                                        // checks, so a top-level element name nested here is not
                                        // handled as one.
                                        int next2 = openXmlResourceParser.next();
                                        // Only the end tag carrying the block's own name ends the
                                        // loop; end tags of the children are passed over.
                                        if (next2 == XmlPullParser.END_TAG && Intrinsics.areEqual(openXmlResourceParser.getName(), StringPool.decode(-6220010614240L))) {
                                            break;
                                        }
                                        if (next2 == XmlPullParser.START_TAG) {
                                            String name2 = openXmlResourceParser.getName();
                                            if (name2 != null) {
                                                // Each child kind reads one named attribute and
                                                // hands its value to a different handler bound to
                                                // entriesBuilder; the pair kind reads all attributes
                                                // instead.
                                                switch (name2.hashCode()) {
                                                    case -1655966961:
                                                        if (name2.equals(StringPool.decode(-6271550221792L))) {
                                                            // The handler receives just the value of its one
                                                            // attribute, once per matching attribute.
                                                            readAttribute(openXmlResourceParser, StringPool.decode(-6464823750112L), new EntryHandler(entriesBuilder));
                                                            break;
                                                        } else {
                                                            break;
                                                        }
                                                    case -1115949454:
                                                        if (name2.equals(StringPool.decode(-6421874077152L))) {
                                                            // Both holders start empty and are filled only by
                                                            // the attribute pass below through ValueUpdater.
                                                            ValueRef firstHolder = new ValueRef();
                                                            ValueRef secondHolder = new ValueRef();
                                                            forEachAttribute(openXmlResourceParser, new ValueUpdater(firstHolder, secondHolder));
                                                            Object first = firstHolder.value;
                                                            // A pair is stored only when both holders ended up
                                                            // non-null; otherwise this child adds nothing.
                                                            if (first != null) {
                                                                Object second = secondHolder.value;
                                                                if (second != null) {
                                                                    NamedTuple pair = new NamedTuple(first, second);
                                                                    StringPool.decode(-4751131799008L);
                                                                    // The array returned by ArrayUtilsKt.plusElement
                                                                    // replaces entries.pairs.
                                                                    entries.pairs = (NamedTuple[]) ArrayUtilsKt.plusElement(pair, entries.pairs);
                                                                    break;
                                                                }
                                                            }
                                                        } else {
                                                            break;
                                                        }
                                                        break;
                                                    case -987494927:
                                                        if (name2.equals(StringPool.decode(-6348859633120L))) {
                                                            readAttribute(openXmlResourceParser, StringPool.decode(-6507773423072L), new TagFilterSetter(entriesBuilder));
                                                            break;
                                                        } else {
                                                            break;
                                                        }
                                                    case -808719889:
                                                        if (name2.equals(StringPool.decode(-6310204927456L))) {
                                                            readAttribute(openXmlResourceParser, StringPool.decode(-6529248259552L), new EntryReader(entriesBuilder));
                                                            break;
                                                        } else {
                                                            break;
                                                        }
                                                    case 1984153269:
                                                        if (name2.equals(StringPool.decode(-6387514338784L))) {
                                                            readAttribute(openXmlResourceParser, StringPool.decode(-6486298586592L), new EntryCollector(entriesBuilder));
                                                            break;
                                                        } else {
                                                            break;
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (name.equals(StringPool.decode(-5945132707296L))) {
                            // Local class capturing infoBuilder; each call adds one string to
                            // info.values.
                            final class ValueAppender extends FunctionBase implements Transformer {
                                public ValueAppender() {
                                    super(1);
                                }

                                @Override // unnamed.Transformer
                                public final Object apply(Object input) {
                                    String value = (String) input;
                                    StringPool.decode(-5541405781472L);
                                    ConfigInfo.ConfigInfoBuilder infoBuilder2 = infoBuilder;
                                    infoBuilder2.getClass();
                                    StringPool.decode(-4772606635488L);
                                    ConfigInfo info2 = infoBuilder2.info;
                                    // Repeated attributes of the same name each add their own
                                    // string, since readAttribute calls this once per match.
                                    info2.values = (String[]) ArrayUtilsKt.plusElement(value, info2.values);
                                    return Unit.INSTANCE;
                                }
                            }
                            // Only the attribute whose name comes from StringPool is read; any
                            // others on this element are ignored.
                            readAttribute(openXmlResourceParser, StringPool.decode(-6104046497248L), new ValueAppender());
                        }
                    } else {
                        if (name.equals(StringPool.decode(-6065391791584L))) {
                            // Local class called once per attribute of the element, setting the
                            // info field chosen by the attribute name; unknown names are ignored.
                            final class AttributeSetter extends FunctionBase implements BiTransformer {
                                public AttributeSetter() {
                                    super(2);
                                }

                                @Override // unnamed.BiTransformer
                                public final Object apply(Object obj, Object obj2) {
                                    String attributeName = (String) obj;
                                    String value = (String) obj2;
                                    StringPool.decode(-5056074477024L);
                                    StringPool.decode(-5077549313504L);
                                    // Matched by hash and then by equals, as in parseConfig.
                                    switch (attributeName.hashCode()) {
                                        case -1640584662:
                                            if (attributeName.equals(StringPool.decode(-5434031599072L))) {
                                                // The parsed number is not stored, but a value that
                                                // is not an integer still throws
                                                // NumberFormatException out of parseConfig.
                                                Integer.parseInt(value);
                                                infoBuilder.info.getClass();
                                                return Unit.INSTANCE;
                                            }
                                            return Unit.INSTANCE;
                                        case -1640270136:
                                            if (attributeName.equals(StringPool.decode(-5249348005344L))) {
                                                // A later attribute or element with the same name
                                                // overwrites an earlier value.
                                                infoBuilder.info.tertiaryText = value;
                                                return Unit.INSTANCE;
                                            }
                                            return Unit.INSTANCE;
                                        case -807062458:
                                            if (attributeName.equals(StringPool.decode(-5214988266976L))) {
                                                infoBuilder.info.primaryText = value;
                                                return Unit.INSTANCE;
                                            }
                                            return Unit.INSTANCE;
                                        case -597138711:
                                            if (attributeName.equals(StringPool.decode(-5103319117280L))) {
                                                infoBuilder.info.secondaryText = value;
                                                return Unit.INSTANCE;
                                            }
                                            return Unit.INSTANCE;
                                        case -433785391:
                                            if (attributeName.equals(StringPool.decode(-5356722187744L))) {
                                                // Parsed as a decimal int, so a value of 12 stores
                                                // 12, while a non-numeric one throws
                                                // NumberFormatException.
                                                infoBuilder.info.numberValue = Integer.parseInt(value);
                                                return Unit.INSTANCE;
                                            }
                                            return Unit.INSTANCE;
                                        default:
                                            return Unit.INSTANCE;
                                    }
                                }
                            }
                            // Every attribute is passed in, not just known ones; the switch above
                            // picks what to keep.
                            forEachAttribute(openXmlResourceParser, new AttributeSetter());
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls transformer for every attribute whose name equals attributeName. A repeated name calls
     * it more than once, and no match calls it never.
     */
    public static void readAttribute(XmlResourceParser xmlResourceParser, String attributeName, Transformer transformer) {
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            // Names are compared exactly with areEqual, so a name that differs only in case does
            // not match.
            if (Intrinsics.areEqual(xmlResourceParser.getAttributeName(i), attributeName)) {
                String attributeValue = xmlResourceParser.getAttributeValue(i);
                StringPool.decode(-6550723096032L);
                // The transformer's return value is ignored; only its effect on the builders
                // counts.
                transformer.apply(attributeValue);
            }
        }
    }

    /**
     * Calls biTransformer with every attribute's name and value, in index order and without
     * filtering; an element with no attributes causes no call, and the return values are ignored.
     */
    public static void forEachAttribute(XmlResourceParser xmlResourceParser, BiTransformer biTransformer) {
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            StringPool.decode(-6649507343840L);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            StringPool.decode(-6743996624352L);
            biTransformer.apply(attributeName, attributeValue);
        }
    }
}
