package com.duapps.gifmaker.ui.helper;

/**
 * A screen's helper; the share-result screen only holds a field of this type.
 */
public class PageHelper {
}
