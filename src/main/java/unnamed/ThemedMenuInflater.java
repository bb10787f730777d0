/*
 * Parses menu XML resources into a SupportMenu directly and hands any other menu type to the
 * platform inflater. inflate opens the resource parser and closes it in every case. parseMenu
 * walks the XML events, with one MenuItemState per menu level holding the current group defaults
 * and the item being built, and recurses into nested menu tags. Item attributes are read at the
 * item's start tag, and the item is added at its end tag unless a nested submenu already added it.
 * MenuItemState.applyToItem copies the state onto the MenuItem and uses reflection for onClick
 * handlers, action views and action providers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ThemedMenuInflater extends MenuInflater {

    /**
     * Constructor signature expected of action-view and action-provider classes: a single Context
     * parameter. contextParamTypeArray refers to the same array.
     */
    public static final Class<?>[] contextParamTypes = {Context.class};
    public static final Class<?>[] contextParamTypeArray = contextParamTypes;

    public final Context context;
    /**
     * Arguments matching contextParamTypes, built once in the constructor. contextArgsAlias refers
     * to the same array.
     */
    public final Object[] contextArgs;
    public final Object[] contextArgsAlias;
    /**
     * Target on which onClick methods are looked up. It is filled from findActivity for the first
     * item with an onClick attribute and reused for every later item of this inflater.
     */
    public Object clickHandlerHost;

    public ThemedMenuInflater(Context context) {
        super(context);
        this.context = context;
        contextArgs = new Object[]{context};
        contextArgsAlias = contextArgs;
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity is found, otherwise
     * returns the innermost non-wrapper context. For example, a ContextThemeWrapper around an
     * Activity yields that Activity.
     */
    public static Object findActivity(Context ctx) {
        if (ctx instanceof Activity) return ctx;
        if (ctx instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) ctx).getBaseContext());
        }

        return ctx;
    }

    @Override
    public final void inflate(int menuRes, Menu menu) {

        // Any menu that is not a SupportMenu bypasses all parsing below and uses the platform
        // MenuInflater.
        if (!(menu instanceof SupportMenu)) {
            super.inflate(menuRes, menu);
            return;
        }

        XmlResourceParser parser = null;

        try {
            // getLayout supplies an XML parser for the menu resource. The finally block closes it
            // even when parsing throws, and XML or IO errors are rethrown as InflateException.
            parser = context.getResources().getLayout(menuRes);
            AttributeSet attrs = Xml.asAttributeSet(parser);

            parseMenu(parser, attrs, menu);

        } catch (XmlPullParserException e) {
            throw new InflateException("Error inflating menu XML", e);
        } catch (IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        } finally {
            if (parser != null) parser.close();
        }
    }

    /**
     * Expects the parser at or before this level's menu start tag, and returns after consuming the
     * matching end tag. For a nested call the parser sits on the nested menu start tag, which the
     * first loop consumes.
     */
    public final void parseMenu(XmlResourceParser parser, AttributeSet attrs, Menu menu)
            throws XmlPullParserException, IOException {

        final MenuItemState itemState = new MenuItemState(menu);

        int eventType = parser.getEventType();
        String tagName;
        boolean lookingForEndOfUnknownTag = false;
        String unknownTagName = null;

        // Skips events up to the first start tag, which must be "menu"; any other root tag throws.
        // If the document ends first, the main loop below sees END_DOCUMENT and throws.
        do {
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals("menu")) {
                    eventType = parser.next();
                    break;
                }

                throw new RuntimeException("Expecting menu, got " + tagName);
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        boolean reachedEndOfMenu = false;
        // Handles one event per pass. An unrecognised tag sets lookingForEndOfUnknownTag, and
        // start tags are then ignored until an end tag with that name arrives.
        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (!lookingForEndOfUnknownTag) {
                        tagName = parser.getName();
                        if (tagName.equals("group")) {
                            // Group attributes become the defaults for the items that follow,
                            // until the group's end tag resets them. The numeric arguments are
                            // positions in StyleableAttrs.MENU_GROUP, so they must follow that
                            // array's order.
                            TypedArray a = context.obtainStyledAttributes(attrs,
                                    StyleableAttrs.MENU_GROUP);
                            itemState.groupId = a.getResourceId(1 /* groupIdResourceId */, 0);

                            itemState.groupCategory = a.getInt(3 /* groupCategoryResourceId */, 0);

                            itemState.groupOrder = a.getInt(4 /* groupOrderResourceId */, 0);

                            itemState.groupCheckable = a.getInt(5 /* groupCheckableResourceId */, 0);

                            itemState.groupVisible = a.getBoolean(2 /* groupVisibleResourceId */, true);

                            itemState.groupEnabled = a.getBoolean(0 /* groupEnabledResourceId */, true);

                            a.recycle();
                        } else if (tagName.equals("item")) {
                            final TypedArrayWrapper a = new TypedArrayWrapper(context,

                                    context.obtainStyledAttributes(attrs, StyleableAttrs.MENU_ITEM));
                            itemState.itemId = a.getResourceId(2 /* itemIdResourceId */, 0);

                            // Category and order fall back to the enclosing group's values. For
                            // example, category 0x20000 and order 3 merge to 0x20003, which is
                            // later passed as the order argument to add or addSubMenu. Order bits
                            // above the low 16 are dropped.
                            final int category = a.getInt(5 /* itemCategoryResourceId */,
                                    itemState.groupCategory);
                            final int order = a.getInt(6 /* itemOrderResourceId */, itemState.groupOrder);
                            // upper 16 bits carry the category, lower 16 bits the order
                            itemState.showAsActionFlags = (category & ~0xffff)
                                    | (order & 0xffff);

                            itemState.title = a.getText(7 /* itemTitleResourceId */);

                            itemState.titleCondensed = a.getText(8 /* itemTitleCondensedResourceId */);

                            itemState.iconResId = a.getResourceId(0 /* itemIconResourceId */, 0);

                            final String alphabeticShortcutString =
                                    a.getString(9 /* itemAlphabeticShortcutResourceId */);

                            itemState.alphabeticShortcut = alphabeticShortcutString == null
                                    ? '\0' : alphabeticShortcutString.charAt(0);
                            // Shortcut modifiers default to META_CTRL_ON when the attribute is
                            // absent; a missing shortcut string yields '\0'.
                            itemState.alphabeticModifiers =
                                    a.getInt(16 /* itemAlphabeticModifiersResourceId */, KeyEvent.META_CTRL_ON);

                            final String numericShortcutString =
                                    a.getString(10 /* itemNumericShortcutResourceId */);

                            itemState.numericShortcut = numericShortcutString == null
                                    ? '\0' : numericShortcutString.charAt(0);
                            itemState.numericModifiers =
                                    a.getInt(20 /* itemNumericModifiersResourceId */, KeyEvent.META_CTRL_ON);


                            // An explicit checkable attribute gives 1 or 0, otherwise the group's
                            // value is inherited. applyToItem treats 1 or more as checkable and 2
                            // or more as exclusive, so exclusivity can only come from the group's
                            // value.
                            if (a.hasValue(11 /* itemCheckableResourceId */)) {
                                itemState.checkableBehavior = a.getBoolean(
                                        11 /* itemCheckableResourceId */, false)
                                        ? 1 : 0;
                            } else {
                                itemState.checkableBehavior = itemState.groupCheckable;
                            }
                            itemState.checked = a.getBoolean(3 /* itemCheckedResourceId */, false);

                            itemState.visible = a.getBoolean(4 /* itemVisibleResourceId */,
                                    itemState.groupVisible);
                            itemState.enabled = a.getBoolean(1 /* itemEnabledResourceId */,
                                    itemState.groupEnabled);
                            // -1 marks "not set", so applyToItem leaves the item's show-as-action
                            // mode unchanged.
                            itemState.showAsAction = a.getInt(21 /* itemShowAsActionResourceId */, -1);
                            itemState.onClickMethodName = a.getString(12 /* itemOnClickResourceId */);
                            itemState.actionViewLayoutId =
                                    a.getResourceId(13 /* itemActionLayoutResourceId */, 0);
                            itemState.actionViewClassName =
                                    a.getString(15 /* itemActionViewClassResourceId */);
                            final String actionProviderClassName =
                                    a.getString(14 /* itemActionProviderClassResourceId */);
                            boolean hasActionProvider = actionProviderClassName != null;
                            // A provider is only created when neither an action layout nor an
                            // action-view class is given. createInstance returns null on failure,
                            // in which case the item is added as a plain item.
                            if (hasActionProvider && itemState.actionViewLayoutId == 0
                                    && itemState.actionViewClassName == null) {
                                itemState.actionProvider = itemState
                                        .<ItemActionProvider>createInstance(actionProviderClassName,
                                                contextParamTypeArray, contextArgsAlias);
                            } else {
                                if (hasActionProvider) {
                                    Log.w("SupportMenuInflater",
                                            "Ignoring attribute 'actionProviderClass'."
                                                    + " Action view already specified.");
                                }
                                itemState.actionProvider = null;
                            }
                            itemState.contentDescription =
                                    a.getText(17 /* itemContentDescriptionResourceId */);
                            itemState.tooltipText = a.getText(22 /* itemTooltipTextResourceId */);
                            // An unrecognised mode keeps the previous iconTintMode as the
                            // fallback. A missing attribute resets the mode to null, because this
                            // one state object is reused for every item and values would otherwise
                            // carry over.
                            if (a.hasValue(19 /* itemIconTintModeResourceId */)) {
                                itemState.iconTintMode = TintModes.parseTintMode(
                                        a.getInt(19 /* itemIconTintModeResourceId */, -1),
                                        itemState.iconTintMode);
                            } else {
                                itemState.iconTintMode = null;
                            }
                            if (a.hasValue(18 /* itemIconTintResourceId */)) {
                                itemState.iconTintList =
                                        a.getColorStateList(18 /* itemIconTintResourceId */);
                            } else {
                                itemState.iconTintList = null;
                            }
                            a.recycle();

                            // false marks the item as pending, and the item end tag adds it. A
                            // nested menu tag inside the item sets it to true.
                            itemState.itemHandled = false;

                        } else if (tagName.equals("menu")) {
                            // A menu nested inside an item is added immediately as a submenu using
                            // the item's attributes, and its children are parsed into it with a
                            // fresh MenuItemState. Setting itemHandled keeps the item's end tag
                            // from adding a duplicate.
                            itemState.itemHandled = true;
                            final SubMenu subMenu = menu.addSubMenu(itemState.groupId,
                                    itemState.itemId, itemState.showAsActionFlags, itemState.title);
                            itemState.applyToItem(subMenu.getItem());
                            parseMenu(parser, attrs, subMenu);
                        } else {
                            lookingForEndOfUnknownTag = true;
                            unknownTagName = tagName;
                        }
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    // Only an end tag matching the skipped tag's name ends the skip.
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                    } else if (tagName.equals("group")) {
                        // Restores the same group defaults the constructor sets.
                        itemState.groupId = 0;
                        itemState.groupCategory = 0;
                        itemState.groupOrder = 0;
                        itemState.groupCheckable = 0;
                        itemState.groupVisible = true;
                        itemState.groupEnabled = true;
                    } else if (tagName.equals("item")) {
                        if (!itemState.itemHandled) {
                            if (itemState.actionProvider != null) {
                                // A provider that reports a submenu gets a SubMenu item, otherwise
                                // a plain item. Every branch sets itemHandled so that a repeated
                                // end tag cannot add the item twice.
                                if (itemState.actionProvider.hasSubMenu()) {
                                    itemState.itemHandled = true;
                                    SubMenu subMenu = menu.addSubMenu(itemState.groupId,
                                            itemState.itemId, itemState.showAsActionFlags, itemState.title);
                                    itemState.applyToItem(subMenu.getItem());
                                } else {
                                    itemState.itemHandled = true;
                                    itemState.applyToItem(menu.add(itemState.groupId, itemState.itemId,
                                            itemState.showAsActionFlags, itemState.title));
                                }
                            } else {
                                itemState.itemHandled = true;
                                itemState.applyToItem(menu.add(itemState.groupId, itemState.itemId,
                                        itemState.showAsActionFlags, itemState.title));
                            }
                        }
                    } else if (tagName.equals("menu")) {
                        // Ends this level. A nested call returns to the caller's loop, which then
                        // advances past the end tag.
                        reachedEndOfMenu = true;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    // The document ending inside an open menu is an error.
                    throw new RuntimeException("Unexpected end of document");
            }
            eventType = parser.next();
        }
    }

    /**
     * Per-level parsing state. It is an inner class so that applyToItem and createInstance can
     * reach the inflater's context, argument arrays and clickHandlerHost.
     */
    public final class MenuItemState {
        public String onClickMethodName;
        public ItemActionProvider actionProvider;

        public MenuItemState(Menu menu) {
            this.menu = menu;
            groupId = 0;
            groupCategory = 0;
            groupOrder = 0;
            groupCheckable = 0;
            groupVisible = true;
            groupEnabled = true;
        }

        @SuppressWarnings("unchecked")
        public final <T> T createInstance(String className, Class<?>[] paramTypes, Object[] args) {
            try {
                final Class<T> clazz = (Class<T>) Class.forName(className, false,
                        context.getClassLoader());
                final Constructor<T> c = clazz.getConstructor(paramTypes);
                c.setAccessible(true);
                return c.newInstance(args);
            } catch (Exception e) {
                Log.w("SupportMenuInflater", "Cannot instantiate class: " + className, e);
            }
            return null;
        }

        public final void applyToItem(MenuItem item) {
            // The chain relies on each setter returning the item.
            item.setChecked(checked).setVisible(visible).setEnabled(enabled)
                    .setCheckable(checkableBehavior >= 1)
                    .setTitleCondensed(titleCondensed)
                    .setIcon(iconResId);

            if (showAsAction >= 0) {
                item.setShowAsAction(showAsAction);
            }

            // A restricted context rejects onClick. MenuItemClickHandler resolves the method
            // during inflation, so a missing method throws InflateException here rather than on
            // click.
            if (onClickMethodName != null) {
                if (context.isRestricted()) {
                    throw new IllegalStateException("The android:onClick attribute cannot "
                            + "be used within a restricted context");
                }
                item.setOnMenuItemClickListener(
                        new MenuItemClickHandler(clickHandlerHost != null ? clickHandlerHost :
                                (clickHandlerHost = findActivity(context)), onClickMethodName));
            }

            // For a MenuItemWrapper, setExclusiveCheckable is looked up on the wrapped item once
            // and cached in the wrapper; failures are only logged.
            if (checkableBehavior >= 2) {
                if (item instanceof androidx.appcompat.view.menu.h) {
                    androidx.appcompat.view.menu.h itemImpl = (androidx.appcompat.view.menu.h) item;
                    // set the exclusive-checkable flag bit
                    itemImpl.h = itemImpl.h & ~4 | 4;
                } else if (item instanceof MenuItemWrapper) {
                    MenuItemWrapper wrapper = (MenuItemWrapper) item;
                    try {
                        if (wrapper.setExclusiveCheckableMethod == null) {
                            wrapper.setExclusiveCheckableMethod = wrapper.wrappedItem.getClass()
                                    .getDeclaredMethod("setExclusiveCheckable", boolean.class);
                        }
                        wrapper.setExclusiveCheckableMethod.invoke(wrapper.wrappedItem, Boolean.TRUE);
                    } catch (Exception e) {
                        Log.w("MenuItemWrapper", "Error while calling setExclusiveCheckable", e);
                    }
                }
            }

            // An action-view class takes precedence over a layout. Even if createInstance returned
            // null, the item counts as having an action view, so the layout is ignored.
            boolean actionViewSpecified = false;
            if (actionViewClassName != null) {
                final View actionView = createInstance(actionViewClassName, contextParamTypes, contextArgs);

                item.setActionView(actionView);
                actionViewSpecified = true;
            }
            if (actionViewLayoutId > 0) {
                if (!actionViewSpecified) {
                    item.setActionView(actionViewLayoutId);
                } else {
                    Log.w("SupportMenuInflater", "Ignoring attribute 'itemActionViewLayout'."
                            + " Action view already specified.");
                }
            }
            // Action providers can only be attached to SupportMenuItem instances.
            if (actionProvider != null) {
                if (item instanceof SupportMenuItem) {
                    ((SupportMenuItem) item).setActionProvider(actionProvider);
                } else {
                    Log.w("MenuItemCompat", "setActionProvider: item does not implement"
                            + " SupportMenuItem; ignoring");
                }
            }
            // A SupportMenuItem receives the remaining attributes directly. Other items receive
            // them only on API 26 and higher through MenuItemCompat, and otherwise skip them. Null
            // or '\0' values are still set and clear the attribute, while tint mode and tint list
            // are only set when non-null.
            boolean isSupportItem = item instanceof SupportMenuItem;
            if (isSupportItem) {
                ((SupportMenuItem) item).setContentDescription(contentDescription);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MenuItemCompat.setContentDescription(item, contentDescription);
            }
            if (isSupportItem) {
                ((SupportMenuItem) item).setTooltipText(tooltipText);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MenuItemCompat.setTooltipText(item, tooltipText);
            }
            if (isSupportItem) {
                ((SupportMenuItem) item).setAlphabeticShortcut(alphabeticShortcut,
                        alphabeticModifiers);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MenuItemCompat.setAlphabeticShortcut(item, alphabeticShortcut,
                        alphabeticModifiers);
            }
            if (isSupportItem) {
                ((SupportMenuItem) item).setNumericShortcut(numericShortcut,
                        numericModifiers);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MenuItemCompat.setNumericShortcut(item, numericShortcut, numericModifiers);
            }
            if (iconTintMode != null) {
                if (isSupportItem) {
                    ((SupportMenuItem) item).setIconTintMode(iconTintMode);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MenuItemCompat.setIconTintMode(item, iconTintMode);
                }
            }
            if (iconTintList != null) {
                if (isSupportItem) {
                    ((SupportMenuItem) item).setIconTintList(iconTintList);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MenuItemCompat.setIconTintList(item, iconTintList);
                }
            }
        }

        public String actionViewClassName;
        public boolean visible;
        public int showAsAction;
        public PorterDuff.Mode iconTintMode = null;
        public boolean checked;
        public int alphabeticModifiers;
        public CharSequence titleCondensed;
        public int numericModifiers;
        public CharSequence tooltipText;
        public boolean itemHandled;
        public char numericShortcut;
        public int groupOrder;
        public CharSequence contentDescription;
        public int groupId;
        public int iconResId;
        public boolean enabled;
        public CharSequence title;
        public int groupCategory;
        public int groupCheckable;
        public boolean groupVisible;
        public char alphabeticShortcut;
        public int checkableBehavior;
        public final Menu menu;
        public ColorStateList iconTintList = null;
        public int itemId;
        public boolean groupEnabled;
        public int actionViewLayoutId;
        public int showAsActionFlags;
    }

    /**
     * Click listener that calls a named public method taking a MenuItem on the target object.
     */
    public static final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

        public final Object handlerTarget;
        public final Method clickMethod;

        public static final Class<?>[] paramTypes = {MenuItem.class};

        public MenuItemClickHandler(Object handlerTarget, String methodName) {
            this.handlerTarget = handlerTarget;
            Class<?> hostClass = handlerTarget.getClass();

            try {
                // getMethod only finds public methods, including inherited ones, with exactly one
                // MenuItem parameter.
                this.clickMethod = hostClass.getMethod(methodName, paramTypes);
            } catch (Exception e) {
                InflateException ex = new InflateException("Couldn't resolve menu item onClick" +
                        " handler " + methodName + " in class " + hostClass.getName());
                ex.initCause(e);

                throw ex;
            }

        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            try {
                // A boolean return value decides whether the click is consumed, and any other
                // return type counts as consumed. Invocation errors are rethrown unchecked.
                if (clickMethod.getReturnType() == boolean.class) {
                    return (Boolean) clickMethod.invoke(handlerTarget, item);
                } else {
                    clickMethod.invoke(handlerTarget, item);
                    return true;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}
