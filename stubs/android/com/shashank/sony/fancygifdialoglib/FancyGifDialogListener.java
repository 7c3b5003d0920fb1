/*
 * Stand-in for FancyGifDialog's listener (not served by any registry): only the member this app
 * calls, written from its calls. Called after the dialog has closed on a button tap.
 */
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
