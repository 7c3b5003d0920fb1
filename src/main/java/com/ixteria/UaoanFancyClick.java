/*
 * Callback pair that UaoanFancyGifDialog calls when its positive or negative button is clicked.
 */
package com.ixteria;

interface UaoanFancyClick {
    public void OnPositiveClicked();
    public void OnNegativeClicked();
}
