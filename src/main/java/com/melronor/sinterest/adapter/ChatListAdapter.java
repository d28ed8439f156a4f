/*
 * Shows a conversation as a RecyclerView list, drawing each message on one of two row layouts
 * depending on whether its sender id equals the signed-in user's id stored in Prefs.
 * getItemViewType returns 1 or 0, onCreateViewHolder turns that code into a SenderViewHolder or
 * ReceiverViewHolder, and onBindViewHolder fills the row from the same list entry. Text and image
 * messages share a row, and the message type decides which part is shown. A delete request goes
 * through a yes/no dialog and then reaches the caller's OnItemClick with the row position; the
 * adapter never removes anything from the list itself.
 */
package com.melronor.sinterest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.FullScreenImageViewActivity;
import com.melronor.sinterest.databinding.RowReceiverSideBinding;
import com.melronor.sinterest.databinding.RowSenderSideBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.OnItemClick;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.MessageList;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so changes the caller makes show up
     * after a notify call; every method reads positions straight from it.
     */
    private ArrayList<MessageList.data> arrMessages;
    private Context mContext;
    /**
     * Receives the position of a message the user agreed to delete, from all four long-press
     * handlers.
     */
    private OnItemClick onItemClickListener;

    public ChatListAdapter(Context mContext, ArrayList<MessageList.data> chats, OnItemClick onItemClickListener) {
        this.arrMessages = chats;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Code 1 from getItemViewType means the signed-in user sent the message, so it gets the
        // sender layout; any other code gets the receiver layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sender_side, parent, false);
            return new SenderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_receiver_side, parent, false);
            return new ReceiverViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With no stored user id the default is an empty string, which matches only an empty
        // sender id. Example: stored id "12" and sender_id "12" give 1; sender_id "7" gives 0.
        if (arrMessages.get(position).getSender_id().equals(Prefs.getString(Constants.USER_ID,""))) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int msgPosition) {

        if (arrMessages != null) {

            MessageList.data message = arrMessages.get(msgPosition);

            // The holder's class, not a new sender check, picks the branch; the two agree because
            // onCreateViewHolder built the holder from the same view-type code.
            if (holder instanceof SenderViewHolder) {

                // The indicator is hidden when the message before is on the same side, whatever
                // order rows are bound in. INVISIBLE keeps the indicator's layout space, so the
                // row's size does not change when the indicator is hidden.
                if(msgPosition > 0 && getItemViewType(msgPosition - 1) == 1){
                    ((SenderViewHolder) holder).binding.ivSays.setVisibility(View.INVISIBLE);
                }else {
                    ((SenderViewHolder) holder).binding.ivSays.setVisibility(View.VISIBLE);
                }

                ((SenderViewHolder) holder).binding.llSenderText.setVisibility(View.GONE);
                ((SenderViewHolder) holder).binding.llSenderImage.setVisibility(View.GONE);

                // Both parts were hidden just above, so a recycled row never keeps the part its
                // previous message used. Type "0" shows text, "1" shows an image, and any other
                // value leaves both hidden while the time and read mark still show.
                if (message.getMessage_type().equals("0")) {
                    ((SenderViewHolder) holder).binding.llSenderText.setVisibility(View.VISIBLE);

                    ((SenderViewHolder) holder).binding.tvTextMessage.setText(message.getMessage());

                } else if (message.getMessage_type().equals("1")) {
                    ((SenderViewHolder) holder).binding.llSenderImage.setVisibility(View.VISIBLE);

                    // for sender image
                    if (!Utils.isStringNull(message.getMessage())) {
                        // The same placeholder is shown while loading and when the load fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder);

                        // Loading into the view replaces any request Glide still had running for
                        // this recycled ImageView, so an older message's image does not land in
                        // this row.
                        Glide.with(mContext)
                                .load(message.getMessage())
                                .apply(requestOptions)
                                .into(((SenderViewHolder) holder).binding.ivSenderImage);

                    }else {

                        ((SenderViewHolder) holder).binding.ivSenderImage.setImageResource(R.drawable.placeholder);
                    }

                    ((SenderViewHolder) holder).binding.ivSenderImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, FullScreenImageViewActivity.class);
                            // The full-screen screen gets the image URL under the "image" extra,
                            // read from the list at the position captured at bind time.
                            intent.putExtra("image", arrMessages.get(msgPosition).getMessage());
                            mContext.startActivity(intent);
                        }
                    });


                }

                ((SenderViewHolder) holder).binding.tvMsgTime.setText(message.getDate_time());


                // Read status "0" tints the seen icon white; any other value uses the theme's
                // secondary color. MULTIPLY combines the tint with the icon's own pixels instead
                // of painting over them.
                if (message.getRead_status().equals("0")){
                    ((SenderViewHolder) holder).binding.ivSeenStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);
                }else {
                    ((SenderViewHolder) holder).binding.ivSeenStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.subtheme_color), PorterDuff.Mode.MULTIPLY);
                }


                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        DialogAlert.show_dialog_yesno(mContext, mContext.getString(R.string.delete_message), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {
                                // Only answer 1 from the dialog forwards the delete; any other
                                // answer is ignored.
                                if (pos==1){
                                    onItemClickListener.OnItemClickListner(msgPosition);
                                }
                            }
                        });

                        // Returning false leaves the long press unhandled. No click listener is
                        // set on the row in this adapter, so nothing else fires on release.
                        return false;
                    }
                });

                ((SenderViewHolder) holder).binding.ivSenderImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        DialogAlert.show_dialog_yesno(mContext, mContext.getString(R.string.delete_message), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {
                                if (pos==1){
                                    onItemClickListener.OnItemClickListner(msgPosition);
                                }
                            }
                        });

                        // Returning true marks the long press as handled, so lifting the finger
                        // does not also fire the image's click and open the full-screen view.
                        return true;
                    }
                });

            } else {


                // Same rule as the sender side: hidden under another received message.
                if(msgPosition > 0 && getItemViewType(msgPosition - 1) == 0){
                    ((ReceiverViewHolder) holder).binding.ivSays.setVisibility(View.INVISIBLE);
                }else {
                    ((ReceiverViewHolder) holder).binding.ivSays.setVisibility(View.VISIBLE);
                }

                ((ReceiverViewHolder) holder).binding.llReceiverText.setVisibility(View.GONE);
                ((ReceiverViewHolder) holder).binding.llReceiverImage.setVisibility(View.GONE);

                // The receiver row follows the same show-one-part rule: "0" shows text, "1" shows
                // an image, and other values show neither.
                if (message.getMessage_type().equals("0")) {
                    ((ReceiverViewHolder) holder).binding.llReceiverText.setVisibility(View.VISIBLE);

                    ((ReceiverViewHolder) holder).binding.tvRcvrTextMessage.setText(message.getMessage());

                } else if (message.getMessage_type().equals("1")) {
                    ((ReceiverViewHolder) holder).binding.llReceiverImage.setVisibility(View.VISIBLE);

                    // When Utils.isStringNull reports the URL as missing, Glide is skipped and the
                    // placeholder is set directly.
                    if (!Utils.isStringNull(message.getMessage())) {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder);

                        Glide.with(mContext)
                                .load(message.getMessage())
                                .apply(requestOptions)
                                .into(((ReceiverViewHolder) holder).binding.ivRcvrImage);
                    }else {
                        ((ReceiverViewHolder) holder).binding.ivRcvrImage.setImageResource(R.drawable.placeholder);

                    }


                    ((ReceiverViewHolder) holder).binding.ivRcvrImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, FullScreenImageViewActivity.class);
                            // This handler takes the URL from the entry captured at bind time, not
                            // from a new lookup in the list.
                            intent.putExtra("image", message.getMessage());
                            mContext.startActivity(intent);
                        }
                    });


                }

                ((ReceiverViewHolder) holder).binding.tvRcvrMsgTime.setText(message.getDate_time());



                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        DialogAlert.show_dialog_yesno(mContext, mContext.getString(R.string.delete_message), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {
                                if (pos==1){
                                    // The position is the one this row had when it was last bound,
                                    // so it matches the list only until items before it are added
                                    // or removed without a rebind.
                                    onItemClickListener.OnItemClickListner(msgPosition);
                                }
                            }
                        });

                        return false;
                    }
                });

                ((ReceiverViewHolder) holder).binding.ivRcvrImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        DialogAlert.show_dialog_yesno(mContext, mContext.getString(R.string.delete_message), new OnItemClick() {
                            @Override
                            public void OnItemClickListner(int pos) {
                                if (pos==1){
                                    onItemClickListener.OnItemClickListner(msgPosition);
                                }
                            }
                        });

                        return true;
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check, so the list must be
        // non-null before RecyclerView asks for the item count.
        return arrMessages.size();
    }

    /**
     * Holds the view binding for a received-message row. It is created once per holder, so each
     * bind reuses the views found here.
     */
    public class ReceiverViewHolder extends RecyclerView.ViewHolder {

        RowReceiverSideBinding binding;

        public ReceiverViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding attaches to the view inflated from row_receiver_side, so the layout and
            // the binding class must match.
            binding = RowReceiverSideBinding.bind(itemView);

        }
    }

    /**
     * Holds the view binding for a sent-message row.
     */
    public class SenderViewHolder extends RecyclerView.ViewHolder {

        RowSenderSideBinding binding;

        public SenderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RowSenderSideBinding.bind(itemView);


        }
    }
}
