/*
 * Declares the Dagger component that screens use to receive network dependencies. It is scoped
 * with RetrofitScope and depends on NetComponent, so its graph holds the RetrofitApiInterface
 * built by ApplicationModule plus the Retrofit, SharedPreferences and RequestManager that
 * NetComponent exposes; the Retrofit handed to ApplicationModule comes from that parent. Every
 * method is a members-injection method: a screen passes itself in and Dagger assigns its @Inject
 * fields and methods from this graph. A NetComponent must already exist when this component is
 * built, and each target must call its method before reading any injected field.
 */
package garvidor.companyapp.practicalmanagement.Network;

import dagger.Component;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category.Act_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.practicalmanagement.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;

/**
 * RetrofitScope ties RetrofitApiInterface to one instance per built component, so every target
 * injected through the same ApplicationComponent shares one proxy, while a second component would
 * create another from the same Retrofit. Only bindings that NetComponent declares as provision
 * methods cross the dependency edge, so NetModule's Gson, Cache and OkHttpClient cannot be
 * injected through this component.
 */
@RetrofitScope
@Component(dependencies = NetComponent.class, modules = {ApplicationModule.class})

public interface ApplicationComponent {

    // Dagger matches these methods by parameter type, not by method or parameter name, so what
    // gets injected is decided by the @Inject members declared on Dialog_vote_product; the
    // parameter name brandSearchFragmet recurs across many methods and has no effect on injection.
    void inject_dialog_voteproduct(Dialog_vote_product brandSearchFragmet);

    // Fragments and dialogs are recreated by the framework, so each new Frg_Profile instance needs
    // its own call; the fields of a fresh instance stay null until this runs.
    void inject_profile(Frg_Profile brandSearchFragmet);

    void inject_edit_profile(Dialog_EditProfile brandSearchFragmet);

    void inject_payment_wallet(Dialog_Codeoffe_wallet brandSearchFragmet);

    void inject_payment(Dialog_Codeoff brandSearchFragmet);

    // The four search fragments each have their own method because Dagger generates an injector
    // per declared type; one method cannot serve Frg_Fasl, Frg_Product, Frg_Train and Frg_File
    // together.
    void inject_frg_fasl(Frg_Fasl brandSearchFragmet);

    void inject_frg_product(Frg_Product brandSearchFragmet);

    void inject_frg_train(Frg_Train brandSearchFragmet);

    void inject_frg_file(Frg_File brandSearchFragmet);

    void inject_video_file(Frg_Type_File brandSearchFragmet);

    // Injection happens only inside this call, so an Act_List_All_Train that reads an injected
    // field earlier in its setup sees null.
    void inject_alltrain_list(Act_List_All_Train brandSearchFragmet);

    void inject_ShopProductSingle(Act_ShopProductSingle brandSearchFragmet);

    void inject_froum_single(Act_ForumSingle brandSearchFragmet);

    void inject_teacher_single(Act_Teachers_Single brandSearchFragmet);

    void inject_forum_create(Act_Forum_Create brandSearchFragmet);

    // Method names do not always mirror the class they take; callers should pick the method by the
    // parameter type they need to inject.
    void inject_profilewith_fragment(Act_Profile_with_fragment brandSearchFragmet);

    void inject_register(Act_Register brandSearchFragmet);

    void inject_dialog_vote(Dialog_Vote brandSearchFragmet);

    void inject_training_type(Frg_Training_Type brandSearchFragmet);

    // inject_first_page takes Act_Main, another case where the method name gives no hint of its
    // target type.
    void inject_first_page(Act_Main brandSearchFragmet);

    void inject_mytrains_list(Act_MyTrains brandSearchFragmet);

    void inject_new_address(Act_add_new_address brandSearchFragmet);

    void inject_commentproduct(Act_CommentProduct brandSearchFragmet);

    void inject_user_favorite_course(Frg_User_Favorite brandSearchFragmet);

    void inject_packet_list(Act_List_Buy_Packet brandSearchFragmet);

    void inject_favorite_list(Act_FavProduct brandSearchFragmet);

    // The wallet-charge screen receives the same scoped RetrofitApiInterface as the payment
    // dialogs when all are injected through one component instance.
    void inject_walletcharge(Act_WalletCharge brandSearchFragmet);

    void inject_introduce_Add_Check(Dialog_SendPhone brandSearchFragmet);

    void inject_Message(Act_Message brandSearchFragmet);

    // If a method's parameter is a supertype, only the members declared on that supertype are
    // filled; Frg_AllDiscuss and Frg_MyDiscuss therefore each need a method with their exact type.
    void inject_question(Frg_AllDiscuss frgAllDiscuss);

    void inject_upload_question(Act_UploadMessage actUploadMessage);

    void inject_Myquestion(Frg_MyDiscuss frgMyDiscuss);

    void inject_single_question(Act_DiscussSingle actDiscussSingle);

    void inject_message_single(Act_Message_Single actMessageSingle);

    void inject_list_comments(Frg_Comments frgComments);

    // inject_allcarets_list takes Act_List_All_Caters from the hashtag package; the method name
    // and the class name are spelled differently.
    void inject_allcarets_list(Act_List_All_Caters actListAllCaters);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag actSinglePostHashtag);

    // The three hashtag fragments each get their own method, so adding a new hashtag fragment with
    // @Inject fields also needs a new method here.
    void inject_frg_hashtag_file(Frg_Hashtag_File brandSearchFragmet);

    void inject_frg_hashtag_channel(Frg_Hashtag_channel brandSearchFragmet);

    void inject_frg_hashtag_forum(Frg_Hashtag_Forum brandSearchFragmet);

    void inject_blog_list(Act_List_All_blog actListAllBlog);

    void inject_single_blog(Act_BlogSingle blogSingle);

    void inject_fav_blog(Act_FavBlog actFavBlog);

    void inject_create_factor(Act_CreateFactor actCreateFactor);

    void inject_compelete_info(Act_CompeleteInfo actCreateFactor);

    // inject_Order_list is overloaded: this one takes Act_OrderList and the next takes
    // Act_Single_order, and Java picks between them by the static type of the argument.
    void inject_Order_list(Act_OrderList actOrderList);

    void inject_Order_list(Act_Single_order actSingleOrder);

    void inject_allchannel_list(Act_List_All_Channel actListAllChannel);

    void inject_channel_single(Act_ChannelSingle actChannelSingle);

    void inject_channel_comment(Act_ChannelComment actChannelComment);

    // The three forum fragments use separate methods for the same per-type reason; a subclass
    // passed to one of them would only get the parent's members.
    void inject_forum_first(Frg_Forum_First frgForumFirst);

    void inject_forum_second(Frg_Forum_Second frgForumSecond);

    void inject_MoreTeacher(Act_MoreTeacher actMoreTeacher);

    void inject_allshop_list(Act_List_All_Shop actListAllShop);

    void inject_Addcomment(Act_AddComment actAddComment);

    void inject_forum_third(Frg_Forum_Third frgForumThird);

    // inject_Trainlist takes Act_Category_Single, not a training class, so search by parameter
    // type when tracing who uses it.
    void inject_Trainlist(Act_Category_Single trainlist);

    void inject_user_favorite(Act_User_Favorite userFavorite);

    void inject_push(Act_Setting_Push actSettingPush);

    void inject_introduce_list(Act_Introduce_List actIntroduceList);

    // Dialog_SelectCategory is injected like the other dialogs; its injected fields are usable
    // only after this call returns.
    void inject_dialog_select_category(Dialog_SelectCategory dialogSelectCategory);

    void inject_course_info(Frg_Training frgTraining);

    void inject_course_info_percent(Frg_Training_Percent frgTrainingPercent);

    void inject_course_description(Frg_Description frgDescription);

    // Activation, category and login screens each have their own method; a screen that skips its
    // call keeps null injected fields and fails on first use.
    void inject_activation(Act_Activation actActivation);

    void inject_category(Act_Category actCategory);

    void inject_login(Act_Login actLogin);

    void inject_myPayments(Frg_MyPayments frgMyPayments);

    // inject_splash and inject_check_code both take Splash and perform the same injection, so
    // either can be called; calling both just reassigns the same fields, with the scoped and
    // singleton bindings giving back the same instances.
    void inject_splash(Splash splash);

    void inject_check_code(Splash splash);

    // inject_about_us takes Act_contact; as elsewhere, the parameter type, not the name, decides
    // the target.
    void inject_about_us(Act_contact actContact);

    // The learning-app screen receives the same scoped RetrofitApiInterface as every other target
    // injected through this component instance.
    void inject_learning_app(Act_Learning_App actLearningApp);

}
