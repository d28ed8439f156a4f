/*
 * Static helpers that show modal alert dialogs with a custom font. Each one wraps its texts in
 * SpannableStrings carrying a TypefaceSpan, then builds and shows the dialog inside runOnUiThread,
 * so the context must be an Activity. Dialogs are not cancelable, so only a button closes them,
 * and after show() the message and button text sizes are set from the alert_message dimension.
 * Callers learn the chosen button through OnItemClick: 1 for OK or yes, and 0 for no.
 */
package com.melronor.sinterest.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melronor.sinterest.R;

public class DialogAlert {
    /**
     * Same dialog without a title; the null title makes show_dialog_title skip setTitle.
     */
    public static void show_dialog(final Context context, String message) {
        show_dialog_title(context, message, null);
    }

    /**
     * Builds the spans on the calling thread, then posts dialog construction to the UI thread. The
     * context is cast to Activity for that, so a plain Context such as an application context
     * cannot be used.
     */
    public static void show_dialog_title(final Context context, String message, final String title) {
        final SpannableString okText = new SpannableString(context.getString(android.R.string.ok));
        // The font span covers the whole text.
        okText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, okText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString messageText = new SpannableString(message);
        messageText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(messageText).setNegativeButton(okText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // TextUtils.isEmpty covers both null and "", so either leaves the dialog untitled.
                if (!TextUtils.isEmpty(title)) {
                    SpannableString titleText = new SpannableString(title);
                    titleText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setTitle(titleText);
                }
                // With cancel disabled, back and outside taps do nothing, and the OK button is the
                // only way out.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                // Sizes are applied after show() because the message view and buttons are looked
                // up from the shown dialog.
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * OK only closes the dialog.
     */
    public static void show_alert_dialog(Context context, String message) {
        show_dialog_impl(context, message, false);
    }

    /**
     * Same dialog as show_alert_dialog, routed through show_dialog_impl with goBack set.
     */
    public static void show_alert_back(Context context, String message) {
        show_dialog_impl(context, message, true);
    }

    /**
     * When goBack is true, onBackPressed is called on the activity after the dialog is dismissed.
     * When false, the button only dismisses the dialog.
     */
    private static void show_dialog_impl(final Context context, String message, final boolean goBack) {
        final SpannableString messageText = new SpannableString(message);
        messageText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString okText = new SpannableString(context.getString(android.R.string.ok));
        okText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, okText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(messageText).setNegativeButton(okText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // goBack is captured as final by the listener, so each dialog keeps the
                        // value it was created with.
                        if (goBack) {
                            ((Activity) context).onBackPressed();
                        }
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * Overload for a caller-built SpannableString: the message is shown as given, with no font
     * span added here, and only the OK text gets the custom font.
     */
    public static void show_dialog_ok(final Context context, final SpannableString message, final OnItemClick onItemClick) {
        final SpannableString okText = new SpannableString(context.getString(android.R.string.ok));
        okText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, okText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(message).setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reports 1 to the callback without an explicit dismiss. An AlertDialog's
                        // standard buttons close the dialog on their own after the listener runs.
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * String overload that spans the whole message with the custom font before delegating nothing,
     * building its own positive-button dialog like the SpannableString version.
     */
    public static void show_dialog_ok(final Context context, String message, final OnItemClick onItemClick) {
        final SpannableString messageText = new SpannableString(message);
        messageText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString okText = new SpannableString(context.getString(android.R.string.ok));
        okText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, okText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(messageText).setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * Asks a yes/no question with the AlertDialogTheme style rather than the dialog style used by
     * the single-button helpers.
     */
    public static void show_dialog_yesno(final Context context, String message, final OnItemClick onItemClick) {
        final SpannableString messageText = new SpannableString(message);
        messageText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString yesText = new SpannableString(context.getString(R.string.yes));
        yesText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, yesText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString noText = new SpannableString(context.getString(R.string.no));
        noText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, noText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                builder.setMessage(messageText).setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // "No" reports 0 before dismissing, so the callback runs while the dialog
                        // is still on screen.
                        onItemClick.OnItemClickListner(0);
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // "Yes" reports 1; both answers reach the same OnItemClick, which must
                        // branch on the value.
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                // Both buttons exist once the dialog is shown, so each one is resized.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * SpannableString variant of the yes/no dialog: the message keeps whatever spans the caller
     * set, and only the button labels get the custom font.
     */
    public static void show_dialog_yesno(final Context context, final SpannableString message, final OnItemClick onItemClick) {
        final SpannableString yesText = new SpannableString(context.getString(R.string.yes));
        yesText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, yesText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString noText = new SpannableString(context.getString(R.string.no));
        noText.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, noText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                builder.setMessage(message).setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(0);
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().getAttributes();
                ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }
}
