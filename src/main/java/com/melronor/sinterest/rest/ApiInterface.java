/*
 * Declares the server's HTTP endpoints as a Retrofit interface, which Retrofit implements at
 * runtime. Each method POSTs to a path relative to the Retrofit instance's base URL. It returns a
 * Call that sends nothing until it is executed or enqueued. Most methods send a string map as the
 * request body, written by the instance's converter. The profile update, message send and pin
 * create and update calls send multipart parts instead. Each reply is converted into the declared
 * response model; for example, both conversation delete calls decode into DeleteResponce.
 */
package com.melronor.sinterest.rest;

import com.melronor.sinterest.model.BlockUserResponce;
import com.melronor.sinterest.model.BoardDetailResponce;
import com.melronor.sinterest.model.BoardListResponse;
import com.melronor.sinterest.model.ChangePasswordResponce;
import com.melronor.sinterest.model.CreateBoardResponse;
import com.melronor.sinterest.model.CreatePinResponse;
import com.melronor.sinterest.model.DeleteBoardResponce;
import com.melronor.sinterest.model.DeleteResponce;
import com.melronor.sinterest.model.EditProfileResponse;
import com.melronor.sinterest.model.EmailExistResponse;
import com.melronor.sinterest.model.FollowResponse;
import com.melronor.sinterest.model.FollowingUsersPinsListResponce;
import com.melronor.sinterest.model.LoginResponse;
import com.melronor.sinterest.model.LogoutResponse;
import com.melronor.sinterest.model.MessageList;
import com.melronor.sinterest.model.NotificationResponce;
import com.melronor.sinterest.model.PasswordResponse;
import com.melronor.sinterest.model.PinAlreadyAddedOrNotResponce;
import com.melronor.sinterest.model.PinDetailResponce;
import com.melronor.sinterest.model.PinsResponse;
import com.melronor.sinterest.model.PreferencesResponse;
import com.melronor.sinterest.model.ProfileDetailResponse;
import com.melronor.sinterest.model.ReadNotificationResponce;
import com.melronor.sinterest.model.RecentChatListResponce;
import com.melronor.sinterest.model.SavePinToBoardResponce;
import com.melronor.sinterest.model.SavePreferencesResponse;
import com.melronor.sinterest.model.SendMessage;
import com.melronor.sinterest.model.SignUpResponse;
import com.melronor.sinterest.model.TermsOfUseResponse;
import com.melronor.sinterest.model.UserChatList;
import com.melronor.sinterest.model.UserFollowResponce;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Contains all the methods of web service
 */
public interface ApiInterface {

    /**
     * The map's keys become the body's field names as the converter writes them; passing null for
     * the map makes Retrofit throw instead of sending.
     */
    @POST("authentication/signup")
    Call<SignUpResponse> SignUp(@Body HashMap<String, String> map);

    /**
     * The password, Facebook and Google sign-in calls all decode their reply into LoginResponse.
     */
    @POST("authentication/login")
    Call<LoginResponse> Login(@Body HashMap<String, String> map);

    @POST("authentication/fblogin")
    Call<LoginResponse> FBLogin(@Body HashMap<String, String> map);

    @POST("authentication/googlepluslogin")
    Call<LoginResponse> GooglePlusLogin(@Body HashMap<String, String> map);

    @POST("authentication/forgotPassword")
    Call<PasswordResponse> ForgotPassword(@Body HashMap<String, String> map);

    @POST("authentication/logout")
    Call<LogoutResponse> Logout(@Body HashMap<String, String> map);

    @POST("authentication/isEmailExist")
    Call<EmailExistResponse> EmailExist(@Body HashMap<String, String> map);

    /**
     * This posts to the same path as changePassword below; the two differ only in the model the
     * reply is converted into.
     */
    @POST("authentication/changePassword")
    Call<PasswordResponse> ChangePassword(@Body HashMap<String, String> map);

    @POST("authentication/update_profile")
    @Multipart
    Call<EditProfileResponse> UpdateProfile(@Part MultipartBody.Part user_id,
                                            @Part MultipartBody.Part full_name,
                                            @Part MultipartBody.Part user_email,
                                            @Part MultipartBody.Part address,
                                            @Part MultipartBody.Part image,
                                            @Part MultipartBody.Part phone_no,
                                            @Part MultipartBody.Part website,
                                            @Part MultipartBody.Part country_code,
                                            @Part MultipartBody.Part shortSummary,
                                            @Part MultipartBody.Part facebook,
                                            @Part MultipartBody.Part instagram);

    @POST("authentication/get_user_detail")
    Call<ProfileDetailResponse> Profile(@Body HashMap<String, String> map);

    @POST("users/add_board")
    Call<CreateBoardResponse> CreateBoard(@Body HashMap<String, String> map);

    @POST("users/boardDetail")
    Call<BoardDetailResponce> BoardDetail(@Body HashMap<String, String> map);

    @POST("users/board_list")
    Call<BoardListResponse> BoardList(@Body HashMap<String, String> map);

    /**
     * Deleting a pin decodes into the same model as deleting a board.
     */
    @POST("users/delete_pin")
    Call<DeleteBoardResponce> DeletePin(@Body HashMap<String, String> map);

    @POST("users/pinDetail")
    Call<PinDetailResponce> PinDetail(@Body HashMap<String, String> map);

    @POST("users/user_follow")
    Call<UserFollowResponce> UserFollowUnFollow(@Body HashMap<String, String> map);

    @POST("users/delete_board")
    Call<DeleteBoardResponce> DeleteBoard(@Body HashMap<String, String> map);

    @POST("users/user_block")
    Call<BlockUserResponce> BlockUser(@Body HashMap<String, String> map);

    /**
     * The terms page and the privacy page both decode into TermsOfUseResponse.
     */
    @POST("page/termsandcondition")
    Call<TermsOfUseResponse> TermsOfUse(@Body HashMap<String, String> map);

    @POST("page/privacypolicy")
    Call<TermsOfUseResponse> PrivacyPolicy(@Body HashMap<String, String> map);

    @POST("users/following_list")
    Call<FollowResponse> FollowList(@Body HashMap<String, String> map);

    /**
     * Listing all preferences and listing a user's preferences share PreferencesResponse.
     */
    @POST("preferences/allPreferences")
    Call<PreferencesResponse> PreferencesList(@Body HashMap<String, String> map);

    @POST("preferences/addPreference")
    Call<SavePreferencesResponse> SavePreferences(@Body HashMap<String, String> map);

    @POST("users/getPinListing")
    Call<PinsResponse> PinsList(@Body HashMap<String, String> map);

    @POST("preferences/userPreference")
    Call<PreferencesResponse> UserPreference(@Body HashMap<String, String> map);

    @POST("users/check_is_pinAlreadySave")
    Call<PinAlreadyAddedOrNotResponce> CheckPinIsAddedOrNot(@Body HashMap<String, String> map);

    @POST("users/save_pin")
    Call<SavePinToBoardResponce> SavePinToBoard(@Body HashMap<String, String> map);

    @POST("users/getfollowingPinListing")
    Call<FollowingUsersPinsListResponce> getFollowingsPins(@Body HashMap<String, String> map);

    @POST("notifications/notificationList")
    Call<NotificationResponce> NotificationList(@Body HashMap<String, String> map);

    /**
     * Reading and deleting a notification both decode into ReadNotificationResponce.
     */
    @POST("notifications/readNotification")
    Call<ReadNotificationResponce> ReadNotification(@Body HashMap<String, String> map);

    @POST("notifications/deleteNotification")
    Call<ReadNotificationResponce> DeleteNotification(@Body HashMap<String, String> map);

    @POST("conversation/getUserChatList")
    Call<UserChatList> getUserChatList(@Body HashMap<String, String> map);

    @POST("conversation/post_messages_list")
    Call<MessageList> getMessages(@Body HashMap<String, String> map);

    /**
     * Deleting a whole conversation and deleting one message both return the success and message
     * strings of DeleteResponce.
     */
    @POST("conversation/conversationDelete")
    Call<DeleteResponce> deleteConversation(@Body HashMap<String, String> map);

    @POST("conversation/messageDelete")
    Call<DeleteResponce> deleteMesssage(@Body HashMap<String, String> map);

    @POST("authentication/changePassword")
    Call<ChangePasswordResponce> changePassword(@Body HashMap<String, String> map);

    /**
     * The four parts go out in one multipart body; any part passed as null, such as Image, is
     * omitted from it.
     */
    @Multipart
    @POST("conversation/add_message")
    Call<SendMessage> sendMessage(@Part MultipartBody.Part Text,
                                  @Part MultipartBody.Part Image,
                                  @Part MultipartBody.Part Type,
                                  @Part MultipartBody.Part receiverId);

    /**
     * The user listing decodes into RecentChatListResponce.
     */
    @POST("users/getUserListing")
    Call<RecentChatListResponce> UserListing(@Body HashMap<String, String> map);

    @Multipart
    @POST("users/add_pins")
    Call<CreatePinResponse> CreatePin(@Part MultipartBody.Part user_id,
                                      @Part MultipartBody.Part board_id,
                                      @Part MultipartBody.Part title,
                                      @Part MultipartBody.Part image,
                                      @Part MultipartBody.Part c_user_id,
                                      @Part MultipartBody.Part des,
                                      @Part MultipartBody.Part image_link);

    /**
     * This posts to the same users/add_pins path as CreatePin, but sends only the pin and board
     * parts instead of the full set.
     */
    @Multipart
    @POST("users/add_pins")
    Call<CreatePinResponse> UpdatePin(@Part MultipartBody.Part pinId,
                                      @Part MultipartBody.Part boardId);

}
