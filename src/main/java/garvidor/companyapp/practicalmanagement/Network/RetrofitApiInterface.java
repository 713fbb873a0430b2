/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, so that a Retrofit
 * instance built elsewhere can generate an implementation whose methods send the requests. Most
 * methods send a form-urlencoded POST. These carry the session pair api_token and uuid, usually
 * with a device_os code, and return an RxJava Observable of a Retrofit Response, so the caller
 * sees the status code and error body alongside the parsed model. getConfig, check_active and the
 * streaming downloadFile return a plain Call instead, and downloadFile takes its URL at call time.
 * Several paths are mapped by more than one method, each sending a different set of fields or
 * parsing the reply into a different model.
 */
package garvidor.companyapp.practicalmanagement.Network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products_Single;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Ser_Check_Active;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * Every path here is written without a leading slash, so Retrofit resolves it relative to the base
 * URL. That base URL must end in "/", and any path it already has (for example ".../api/") is
 * kept. A path beginning with "/" would replace that base path instead.
 */
public interface RetrofitApiInterface {
    /**
     * Returns a plain Call, so nothing is sent until the caller runs execute() (blocking, off the
     * UI thread) or enqueue() (callback). A Call runs only once, so a retry needs clone().
     * versionNumberApp is sent as a decimal form field, e.g. 42 becomes version=42.
     */
    @FormUrlEncoded
    @POST("application/config")
    Call<Ser_ApplicationConfig> getConfig(@Field("uuid") String uuid, @Field("version") int versionNumberApp);

    /**
     * Uses the same wire key "version" as getConfig, but adds a "name" field holding the version
     * name string. device_os is an int code whose values are set by the callers, and it goes out
     * as its decimal text.
     */
    @FormUrlEncoded
    @POST("v1/check_active")
    Call<Ser_Check_Active> check_active(@Field("name") String versionName, @Field("version") int versionNumber, @Field("device_os") int device_os);



    /**
     * Wrapping the model in Response means a non-2xx reply, such as a rejected mobile number,
     * arrives in onNext with isSuccessful() false and errorBody() readable, rather than as
     * onError. Only transport failures such as timeouts reach onError. The Observable is cold, so
     * each subscription sends a fresh request.
     */
    @FormUrlEncoded
    @POST("v1/user/store")
    Observable<Response<Ser_Status_Change>> store_number(@Field("mobile") String mobile, @Field("countryCode") String countryCode, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os);

    /**
     * Sends the mobile number again with the verification_code the user entered, plus push and
     * device details. The api_token in the returned model is what the other methods here send back
     * as their "api_token" field.
     */
    @FormUrlEncoded
    @POST("v1/user/verification")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile, @Field("postal_code") String postal_code, @Field("verification_code") String verification_code, @Field("device_id") String device_id, @Field("name") String name, @Field("os") int os, @Field("push_token") String push_token, @Field("version") int version, @Field("mac_address") String mac_address, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> update(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("reagent_code") String reagent_code, @Field("gender") int gender, @Field("agent_uuid") String agent_uuid, @Field("device_os") int device_os);

    /**
     * gender is an int here, so it can never be omitted the way a null String can. A value of 0 is
     * still sent as gender=0.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> edit(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("gender") int gender, @Field("device_os") int device_os);

    /**
     * The session token comes in through a parameter named resectCode but is posted as api_token.
     * Retrofit takes every wire key in this interface from the annotation, never from the Java
     * parameter name.
     */
    @FormUrlEncoded
    @POST("v1/firstpage")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String resectCode, @Field("device_id") String device_id, @Field("device_name") String device_name, @Field("device_os") int device_os, @Field("device_version") String device_version, @Field("channel_collection") String channel_collection, @Field("push_token") String push_token, @Field("app_version") int app_version, @Field("mac_address") String mac_address);

    @FormUrlEncoded
    @POST("v1/user/show")
    Observable<Response<Ser_User_Show>> show(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os);

    /**
     * page is sent verbatim as a decimal field. Whether numbering starts at 0 or 1 is decided by
     * the server, not here.
     */
    @FormUrlEncoded
    @POST("v1/basket/list")
    Observable<Response<Ser_Basket_List>> getList_basket(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page);

    @FormUrlEncoded
    @POST("v1/basket/delete")
    Observable<Response<Ser_Status_Change>> delete_product(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("basket_uuid") String basket_uuid);

    /**
     * In final_basket and add_basket the last int parameter is named gender but annotated
     * device_os, so callers must pass the device code there. data is a single String, so any
     * structured basket content has to be serialised by the caller first. The form encoder only
     * percent-escapes it.
     */
    @FormUrlEncoded
    @POST("v1/basket/final")
    Observable<Response<Ser_Status_Change>> final_basket(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("data") String data, @Field("communication_uuid") String communication_uuid, @Field("delivery_way_id") int delivery_way_id, @Field("device_os") int gender);

    @FormUrlEncoded
    @POST("v1/basket/add")
    Observable<Response<Ser_Status_Change>> add_basket(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("color_uuid") String color_uuid, @Field("attribute_uuid") String attribute_uuid, @Field("device_os") int gender);

    @FormUrlEncoded
    @POST("v1/order/list")
    Observable<Response<Ser_AllOrderList>> get_order_list(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("device_os") int device_os);

    /**
     * get_orderSingle and get_order send identical field sets to order/single and order/final, and
     * each parses the reply into its own model.
     */
    @FormUrlEncoded
    @POST("v1/order/single")
    Observable<Response<Obj_OrderSingle>> get_orderSingle(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("order_uuid") String order_uuid, @Field("page") int page);

    @FormUrlEncoded
    @POST("v1/order/delivery_information")
    Observable<Response<Ser_delivery_information>> get_delivery_information(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/order/final")
    Observable<Response<Ser_Create_factor>> get_order(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("order_uuid") String order_uuid, @Field("page") int page);

    @FormUrlEncoded
    @POST("v1/user/delete_image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/action/bookmark/list/shop-product")
    Observable<Response<Ser_Favorite_Product>> get_list_fav_shop_product(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/shopProduct/alert")
    Observable<Response<Ser_Status_Change>> set_alert(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("device_os") int device_os);


    /**
     * The Java parameter packet_json is sent under key "data", and check_order's order_json is
     * sent under "order_uuid". Both replies parse into Ser_Check_BascketList, so one handler can
     * process either check.
     */
    @FormUrlEncoded
    @POST("v1/basket/check")
    Observable<Response<Ser_Check_BascketList>> check_packet(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("data") String packet_json, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/order/check")
    Observable<Response<Ser_Check_BascketList>> check_order(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("order_uuid") String order_json, @Field("device_os") int device_os);

    /**
     * Shares the discount/apply path with applyDiscountCode. This method identifies the target by
     * order_uuid and parses a Ser_Status_Change, while applyDiscountCode sends product_uuid and
     * parses a Ser_applyDiscountCode.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_Status_Change>> discouunt(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("code") String code, @Field("order_uuid") String order_uuid, @Field("device_os") int device_os);

    /**
     * getCities and getProvinces share the Ser_Provinces_City model, so one parser and list
     * binding can serve both. province_id is sent as a decimal form field.
     */
    @FormUrlEncoded
    @POST("v1/city/list")
    Observable<Response<Ser_Provinces_City>> getCities(@Field("province_id") int province_id);

    @GET("v1/province/list")
    Observable<Response<Ser_Provinces_City>> getProvinces();

    /**
     * Both set_final_address and set_address take a communication_uuid naming an address record.
     * set_address also sends the address text, postal_code and city_id, and posts to user/address
     * instead of order/choose_delivery_way.
     */
    @FormUrlEncoded
    @POST("v1/order/choose_delivery_way")
    Observable<Response<Ser_Status_Change>> set_final_address(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("communication_uuid") String communication_uuid, @Field("delivery_way_id") int delivery_way_id);

    @FormUrlEncoded
    @POST("v1/user/address")
    Observable<Response<Ser_Status_Change>> set_address(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("communication_uuid") String communication_uuid, @Field("address") String address, @Field("postal_code") String postal_code, @Field("city_id") int city_id, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/user/delete-address")
    Observable<Response<Ser_Status_Change>> get_Delete_Address(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("communication_uuid") String communication_uuid, @Field("device_os") int device_os);

    /**
     * Sends the same device_id and mac_address pair that store_number and logout send, alongside
     * the new push_token. The reply parses into the same model as update and edit.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("push_token") String push_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os);

    @Multipart
    @POST("v1/upload")
    Observable<Response<Ser_Upload_File>> upload_File(@Part("api_token") RequestBody api_token, @Part("uuid") RequestBody uuid, @Part MultipartBody.Part file, @Part("type") String type, @Part("device_os") int device_os);

    /**
     * Same multipart shape as upload_File but without the type part. It posts to user/upload and
     * parses its own result model.
     */
    @Multipart
    @POST("v1/user/upload")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(@Part("api_token") RequestBody api_token, @Part("uuid") RequestBody uuid, @Part MultipartBody.Part file, @Part("device_os") int device_os);

    /**
     * Submit and SubmitForum both post to messageTitle/set. Submit can link the new title to a
     * file, product, shop product or parent messageTitle; SubmitForum links it to a category_uuid
     * instead. Null Strings are omitted, so unused links can be left null, but is_public and type
     * are ints and are always sent. tags is one String, so several tags must be joined by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> Submit(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("description") String description, @Field("title") String title, @Field("file_uuid") String file_uuid, @Field("product_uuid") String product_uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("is_public") int is_public, @Field("type") int type, @Field("tags") String tags, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> SubmitForum(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("description") String description, @Field("title") String title, @Field("category_uuid") String category_uuid, @Field("is_public") int is_public, @Field("type") int type, @Field("tags") String tags, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/category/list")
    Observable<Response<Ser_Category>> getcategoryList(@Field("type") int type, @Field("device_os") int device_os);

    /**
     * Posts to the push-setting list path and returns the current settings as Ser_Push. edit_Push
     * writes changes back as one serialised "data" string.
     */
    @FormUrlEncoded
    @POST("v1/user-push-setting/list")
    Observable<Response<Ser_Push>> Send_Push(@Field("api_token")String api_token,@Field("uuid")String uuid, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/user-push-setting/edit")
    Observable<Response<Ser_Change_Push>> edit_Push(@Field("api_token") String api_token , @Field("uuid") String uuid , @Field("data") String data , @Field("device_os") int device_os);


    /**
     * getmyPayments and history_wallet call different paths but both parse into
     * Ser_History_Wallet, so one list screen can render either.
     */
    @FormUrlEncoded
    @POST("v1/payment/myPayments")
    Observable<Response<Ser_History_Wallet>> getmyPayments(@Field("api_token")String api_token, @Field("uuid")String uuid, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/user/history-wallet")
    Observable<Response<Ser_History_Wallet>> history_wallet(@Field("api_token") String api_token , @Field("uuid") String uuid , @Field("page") int page , @Field("device_os") int device_os);

    /**
     * price is a String, so it is sent exactly as the caller formatted it; "150000" and "150,000"
     * produce different bodies. submit_payment_wallet, next, posts to wallet/buy without price,
     * order_uuid, type or agent_uuid.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token , @Field("uuid") String uuid , @Field("product_uuid") String product_uuid  , @Field("order_uuid") String order_uuid , @Field("type") int type , @Field("price") String price , @Field("code") String code , @Field("agent_uuid") String agent_uuid , @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("api_token") String api_token , @Field("uuid") String uuid , @Field("product_uuid") String product_uuid , @Field("code") String code , @Field("device_os") int device_os);

    /**
     * Unlike the bookmark list calls for shop products and blogs, this filters by describe_uuid
     * and takes no page. The reply parses into Ser_Products.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list")
    Observable<Response<Ser_Products>> get_favorite(@Field("api_token") String api_token, @Field("uuid") String uuid,@Field("describe_uuid") String describe_uuid , @Field("device_os") int device_os);

    /**
     * Sends both product_uuid and shopProduct_uuid keys. When either is null it is dropped from
     * the body, so one call can bookmark either kind of item. value is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("api_token") String api_token , @Field("uuid") String uuid , @Field("product_uuid") String product_uuid , @Field("value") int value ,@Field("shopProduct_uuid") String shopProduct_uuid , @Field("device_os") int device_os);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * Reads the tag list page by page. Get_HashTags, near the end, fetches the same model from the
     * first-page path with no session or page fields.
     */
    @FormUrlEncoded
    @POST("v1/tag/list")
    Observable<Response<Ser_Carets>> get_carets_list(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("page")int page , @Field("device_os") int device_os);

    /**
     * hashtagChannelForumSearch and hashtagFileSearch post identical fields to tag/search. The
     * reply is parsed into whichever model the chosen method declares, so the type value passed
     * should match the method used.
     */
    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Message>> hashtagChannelForumSearch(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("body") String body, @Field("type") int type , @Field("page") int page , @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Products>> hashtagFileSearch(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("body") String body, @Field("type") int type , @Field("page") int page , @Field("device_os") int device_os);

    /**
     * channel_collection is sent as one String here and in getDataHome, so any list inside it must
     * already be serialised by the caller.
     */
    @FormUrlEncoded
    @POST("v1/channel/list")
    Observable<Response<Ser_Channel>> get_channel_list(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("channel_collection")String channel_collection , @Field("page") int page , @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/channel/single")
    Observable<Response<Ser_Single_Channel>> get_channel_single(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("channel_uuid")String channel_uuid , @Field("page") int page , @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/channel/post-single")
    Observable<Response<Ser_Single_Post_Channel>> get_single_post_channel(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("messageTitle_uuid")String messageTitle_uuid , @Field("device_os") int device_os);

    /**
     * body holds the search text, and type is sent as its decimal code. The reply always parses
     * into Ser_Search, whichever type is given.
     */
    @FormUrlEncoded
    @POST("v1/search")
    Observable<Response<Ser_Search>> get_search(@Field("uuid") String uuid, @Field("api_token") String api_token , @Field("body") String body, @Field("type") int type , @Field("page")int page , @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/user-product")
    Observable<Response<Ser_Products>> get_mytraining_list(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("page") int page , @Field("device_os") int device_os);

    /**
     * A GET on type_list with no parameters. Its reply parses into Ser_Products, the same model as
     * the product list calls.
     */
    @GET("v1/type_list")
    Observable<Response<Ser_Products>> get_tablayout_favotire();


    /**
     * Answers inside a message title. messageTitle_uuid names the thread and message_uuid the
     * message being answered, and either may be null to omit it. file_uuid can carry the id
     * returned by upload_File.
     */
    @FormUrlEncoded
    @POST("v1/message/set-answer")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("description") String description, @Field("file_uuid") String file_uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("message_uuid") String message_uuid, @Field("type") int type, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/message/message/list")
    Observable<Response<Ser_Message>> get_MessageList(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("device_os") int device_os);

    /**
     * messageTitle/single is mapped by four methods. getSingleData and getSingledisscuss send the
     * same fields but parse into different models. get_MessageSingle omits page. storyVote sends
     * story_uuid and rate instead of messageTitle_uuid.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> getSingleData(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> get_MessageSingle(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("device_os") int device_os);

    /**
     * Sends no device_os field, unlike get_discuss_search and get_question. The reply uses the
     * same Ser_Message model as those calls.
     */
    @FormUrlEncoded
    @POST("v1/message/discuss/user")
    Observable<Response<Ser_Message>> get_myquestion(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("product_uuid") String product_uuid, @Field("page") int page);

    @FormUrlEncoded
    @POST("v1/messageTitle/search")
    Observable<Response<Ser_Message>> get_discuss_search(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("body") String body, @Field("page") int page, @Field("device_os") int device_os);


    /**
     * Accepts many optional filters. Each null String filter is left out, while type, orderBy and
     * page are ints and always sent, e.g. orderBy=0 is still transmitted.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/list")
    Observable<Response<Ser_Message>> get_question(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("product_uuid") String product_uuid, @Field("category_uuid") String category_uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("type") int type, @Field("orderBy") int orderBy, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Deatil_Disscuss>> getSingledisscuss(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("page") int page, @Field("device_os") int device_os);

    /**
     * value_type and value_uuid together name the voted item, so one endpoint can serve different
     * kinds of targets. value is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("v1/action/vote/store")
    Observable<Response<Ser_Vote>> submit_vote(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("value_type") int value_type, @Field("value_uuid") String value_uuid, @Field("value") int value, @Field("device_os") int device_os);


    /**
     * get_training_list and get_Learning_list both post to product/list/training. This one also
     * sends product_uuid and device_os and parses Ser_AllTrainsProducts_Model, while
     * get_Learning_list parses Ser_Products.
     */
    @FormUrlEncoded
    @POST("v1/product/list/training")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_training_list(@Field("api_token")String api_token , @Field("uuid")String uuid , @Field("product_uuid")String product_uuid, @Field("page") int page , @Field("device_os") int device_os);

    /**
     * Shares the Ser_AllTrainsProducts_Model reply type with get_training_list, so the same list
     * code can render shop products filtered by category_uuid.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/list")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_shop_list(@Field("api_token")String api_token , @Field("uuid")String uuid ,@Field("category_uuid") String category_uuid, @Field("page") int page , @Field("device_os") int device_os);

    /**
     * Sends no api_token or uuid, only the teacher's user_uuid, the page and device_os.
     */
    @FormUrlEncoded
    @POST("v1/teacher/single")
    Observable<Response<Ser_Teacher_Single>> teachersingle(@Field("user_uuid") String user_uuid, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/shopProduct/single")
    Observable<Response<Ser_Single_Shop_Product_Single>> shopProduct_single(@Field("api_token")String api_token , @Field("uuid") String uuid , @Field("shopProduct_uuid")  String shopProduct_uuid  , @Field("device_os") int device_os);

    /**
     * value is a float, converted with its toString form, so 3.5f is sent as value=3.5. story_uuid
     * or shopProduct_uuid names the rated item, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("v1/action/rate/store")
    Observable<Response<Ser_Status_Change>> productVote(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("story_uuid") String story_uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("value") float value, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Status_Change>> storyVote(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("story_uuid") String story_uuid, @Field("rate") int rate);

    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("code") String code, @Field("device_os") int device_os);

    /**
     * Blog list with no session fields; only the page and device_os are sent.
     */
    @FormUrlEncoded
    @POST("v1/product/list/blog")
    Observable<Response<Ser_blog>> GetList(@Field("page")int page , @Field("device_os") int device_os);

    /**
     * Sends the same device_id and mac_address as store_number and Send_PushToken, so the server
     * can match the device being logged out.
     */
    @FormUrlEncoded
    @POST("v1/user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid,@Field("api_token") String api_token,@Field("device_id") String device_id,@Field("mac_address") String mac_address,@Field("device_os") int device_os);

    /**
     * file_type is an int filter, also sent by get_files, which posts to product/single and parses
     * a different model.
     */
    @FormUrlEncoded
    @POST("v1/product/all-files")
    Observable<Response<Ser_all_file>> get_allfile(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("file_type") int file_type, @Field("device_os") int device_os);

    /**
     * moreteacher, category_list and get_education_list send only page and device_os, with no
     * session fields.
     */
    @FormUrlEncoded
    @POST("v1/teacher/list")
    Observable<Response<Ser_Teacher>> moreteacher(@Field("page")int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/list/category")
    Observable<Response<Ser_Category>> category_list(@Field("page")int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/list/education")
    Observable<Response<Ser_Products>> get_education_list(@Field("page")int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/list/training")
    Observable<Response<Ser_Products>> get_Learning_list(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page);

    /**
     * product/single is mapped by getsingle, get_files and get_course. Each sends a different set
     * of fields: get_files adds file_type and page, get_course adds page and learning_status. Each
     * parses its own model.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Single_blog>> getsingle(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os);

    /**
     * introduce_add and introduce_check both send country_code and mobile. introduce_add also
     * names a product_uuid and posts to introduce/add rather than introduce/check.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/add")
    Observable<Response<Ser_Introduce_Add>> introduce_add(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("country_code") String country_code, @Field("mobile") String mobile, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/introduce/check")
    Observable<Response<Ser_Introduce_Check>> introduce_check(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("country_code") String country_code, @Field("mobile") String mobile, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/introduce/list")
    Observable<Response<Ser_Introduce_List>> list_introduce(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os);

    /**
     * Unlike the other bookmark lists, this one sends no device_os field.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list/blog")
    Observable<Response<Ser_FavBlog>> get_favBlog(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page);

    @GET("v1/about-us")
    Observable<Response<Ser_AboutUs>> Get_AboutUS();

    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_files(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("file_type") int file_type, @Field("page") int page, @Field("device_os") int device_os);

    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_course(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("page") int page, @Field("learning_status") int learning_status, @Field("device_os") int device_os);

    /**
     * collection is one String, so the watch records must be serialised by the caller before the
     * call.
     */
    @FormUrlEncoded
    @POST("v1/file-watch/send")
    Observable<Response<Ser_Status_Change>> setfile_watch(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("collection") String collection, @Field("device_os") int device_os);


    /**
     * The first-page GET methods take no parameters and fetch one section each. They can be
     * subscribed to in any order or at the same time. Get_ShopProducts and Get_Trains both parse
     * into Ser_Trainings.
     */
    @GET("v1/firstpage/shop-product/shop-product")
    Observable<Response<Ser_Trainings>> Get_ShopProducts();

    /**
     * Get_Slider, Get_Ad, Get_Banner and Get_Special_Offer all parse into Ser_Sliders and differ
     * only in the last path segment.
     */
    @GET("v1/firstpage/slide/slider")
    Observable<Response<Ser_Sliders>> Get_Slider();

    @GET("v1/firstpage/slide/ad")
    Observable<Response<Ser_Sliders>> Get_Ad();

    @GET("v1/firstpage/slide/banner")
    Observable<Response<Ser_Sliders>> Get_Banner();

    @GET("v1/firstpage/slide/special-offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer();

    /**
     * Stories use their own Ser_Stories model, although they sit under the same slide path prefix
     * as the slider calls.
     */
    @GET("v1/firstpage/slide/story")
    Observable<Response<Ser_Stories>> Get_Stories();

    @GET("v1/firstpage/user/teacher")
    Observable<Response<Ser_Teacher>> Get_Teachers();

    @GET("v1/firstpage/product/category")
    Observable<Response<Ser_Category>> Get_Categories();
    @GET("v1/firstpage/product/training")
    Observable<Response<Ser_Trainings>> Get_Trains();

    @GET("v1/firstpage/product/blog")
    Observable<Response<Ser_Blogs>> Get_Blogs();

    @GET("v1/firstpage/tag/tag")
    Observable<Response<Ser_Carets>> Get_HashTags();

    /**
     * Fetches the sort configuration with no parameters. The reply parses into Ser_SortConfigs.
     */
    @GET("v1/sort-config")
    Observable<Response<Ser_SortConfigs>> getSort_Config();

}
