/*
 * Builds a FancyGifDialog from the title, message, button texts and GIF resource held in a
 * UaoanHeadUaoanFancyGifDialog. Its colours come from the titleText, descriptionText,
 * positiveButton and negativeButton color resources. Button clicks are relayed to the
 * UaoanFancyClick stored by setClick.
 */
package com.ixteria;

import android.content.Context;

import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

public class UaoanFancyGifDialog {
    UaoanFancyClick click;
    /**
     * The click field is read only when a button is pressed, so setClick may run after Builder but
     * must run before any click. If click is still null at that point, the listener throws
     * NullPointerException.
     */
    public void Builder(Context context, UaoanHeadUaoanFancyGifDialog headUaoanFancyGifDialog){
        new FancyGifDialog.Builder(context)
                .setTitle(headUaoanFancyGifDialog.title)
                .setMessage(headUaoanFancyGifDialog.Message)
                .setNegativeBtnText(headUaoanFancyGifDialog.NegativeBtnText)
                .setTitleTextColor(R.color.titleText)
                .setDescriptionTextColor(R.color.descriptionText)
                .setPositiveBtnBackground(R.color.positiveButton)
                .setPositiveBtnText(headUaoanFancyGifDialog.PositiveBtnText)
                .setNegativeBtnBackground(R.color.negativeButton)
                .setGifResource(headUaoanFancyGifDialog.gif)   //Pass your Gif here
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        click.OnPositiveClicked();
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        click.OnNegativeClicked();
                    }
                })
                .build();
    }
    public void setClick (UaoanFancyClick click) {
        this.click = click;
    }
}
