package com.melronor.sinterest.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melronor.sinterest.R;

/**
 * Every method casts context to Activity, so passing any other Context throws ClassCastException.
 * Dialogs are built inside runOnUiThread, so callers may be on any thread.
 */
public class DialogAlert {
    public static void show_dialog(final Context context, String str) {
        // A null title means the dialog is shown with no title.
        show_dialog_title(context, str, null);
    }

    public static void show_dialog_title(final Context context, String str, final String str2) {
        final SpannableString spannableString = new SpannableString(context.getString(android.R.string.ok));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The font span covers the whole text.
        spannableString.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString.length(), 33);
        final SpannableString spannableString2 = new SpannableString(str);
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(spannableString2).setNegativeButton(spannableString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                if (!TextUtils.isEmpty(str2)) {
                    SpannableString spannableString3 = new SpannableString(str2);
                    spannableString3.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString3.length(), 33);
                    builder.setTitle(spannableString3);
                }
                // Not cancelable, so only the button closes the dialog.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                // findViewById and getButton return views only after show(). Moving the sizing
                // lines above this would yield null.
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                // -2 is DialogInterface.BUTTON_NEGATIVE, which is the only button this dialog has.
                create.getButton(-2).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    public static void show_alert_dialog(Context context, String str) {
        show_dialog_impl(context, str, false);
    }

    public static void show_alert_back(Context context, String str) {
        show_dialog_impl(context, str, true);
    }

    /**
     * When z is true, onBackPressed is called on the activity after the dialog is dismissed. When
     * false, the button only dismisses the dialog.
     */
    private static void show_dialog_impl(final Context context, String str, final boolean z) {
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString.length(), 33);
        final SpannableString spannableString2 = new SpannableString(context.getString(android.R.string.ok));
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(spannableString).setNegativeButton(spannableString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (z) {
                            ((Activity) context).onBackPressed();
                        }
                    }
                });
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-2).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * The OK press reports 1 to the callback. The dialog itself closes through AlertDialog's
     * standard button handling.
     */
    public static void show_dialog_ok(final Context context, final SpannableString spannableString, final OnItemClick onItemClick) {
        final SpannableString spannableString2 = new SpannableString(context.getString(android.R.string.ok));
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(spannableString).setPositiveButton(spannableString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                // -1 is DialogInterface.BUTTON_POSITIVE, matching setPositiveButton above.
                create.getButton(-1).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * Same as the SpannableString overload, except the message is wrapped in the font span here.
     */
    public static void show_dialog_ok(final Context context, String str, final OnItemClick onItemClick) {
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString.length(), 33);
        final SpannableString spannableString2 = new SpannableString(context.getString(android.R.string.ok));
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                builder.setMessage(spannableString).setPositiveButton(spannableString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-1).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * "No" reports 0 and "yes" reports 1. This dialog uses AlertDialogTheme, not the dialog style
     * used by the single-button variants.
     */
    public static void show_dialog_yesno(final Context context, String str, final OnItemClick onItemClick) {
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString.length(), 33);
        final SpannableString spannableString2 = new SpannableString(context.getString(R.string.yes));
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        final SpannableString spannableString3 = new SpannableString(context.getString(R.string.no));
        spannableString3.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString3.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                AlertDialog.Builder negativeButton = builder.setMessage(spannableString).setNegativeButton(spannableString3, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The callback runs before dismiss, so it can still read the dialog's
                        // state.
                        onItemClick.OnItemClickListner(0);
                        dialogInterface.dismiss();
                    }
                });
                negativeButton.setPositiveButton(spannableString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-2).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-1).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }

    /**
     * Same as the String overload. The caller's span styling of the message is kept as given.
     */
    public static void show_dialog_yesno(final Context context, final SpannableString spannableString, final OnItemClick onItemClick) {
        final SpannableString spannableString2 = new SpannableString(context.getString(R.string.yes));
        spannableString2.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString2.length(), 33);
        final SpannableString spannableString3 = new SpannableString(context.getString(R.string.no));
        spannableString3.setSpan(new TypefaceSpan(context, "helvetica-neue-regular.ttf"), 0, spannableString3.length(), 33);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                AlertDialog.Builder negativeButton = builder.setMessage(spannableString).setNegativeButton(spannableString3, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(0);
                        dialogInterface.dismiss();
                    }
                });
                negativeButton.setPositiveButton(spannableString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onItemClick.OnItemClickListner(1);
                    }
                });
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.show();
                create.getWindow().getAttributes();
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-2).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
                create.getButton(-1).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.alert_message));
            }
        });
    }
}
