/*
 * Holds the dialog's texts and GIF resource id. The fields are public, so callers may set them
 * directly or through the setters.
 */
package com.ixteria;

class UaoanHeadUaoanFancyGifDialog {
    public String title,Message,NegativeBtnText,PositiveBtnText;
    public int gif;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setsetMessage(String message) {
        Message = message;
    }

    public void setNegativeBtnText(String negativeBtnText) {
        NegativeBtnText = negativeBtnText;
    }

    public void setPositiveBtnText(String positiveBtnText) {
        PositiveBtnText = positiveBtnText;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }
}
