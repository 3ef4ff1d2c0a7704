/*
 * Lists the screen kinds; the manager finds history and suspended screens by these values.
 */
package cz.garrolix.android.screenmanager

/**
 * Enumerates all screen types.
 */
enum class ScreenType {
    EPG,
    HOME,
    VIDEO,
    VOD_ALL_CATEGORIES,
    VOD_ENTRIES,
    VOD_ENTRY,
    VOD_SHOPPING_ITEM,
    VOD_SHOPPING_ITEMS,
    WEB_VIEW,
    ORDER_COMPLETE,
}
