/*
 * Wires one shared RetrofitApiInterface into many activities, fragments and dialogs of the app by
 * implementing ApplicationComponent with Dagger's runtime helpers. A Builder collects an
 * ApplicationModule, creating one if none is set, and a required NetComponent; its build() hands
 * both to the constructor, which sets up two providers in initialize(). The Retrofit provider asks
 * NetComponent for its Retrofit whenever it is read. The interface provider passes that provider
 * to ApplicationModule_ProvidesGitHubInterfaceFactory behind DoubleCheck, so the interface is
 * produced once and then reused. Each inject_ method assigns that one cached instance to a field
 * of the object passed in, so the object must be injected before it uses that field.
 */
package garvidor.companyapp.practicalmanagement.Network;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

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
 * Every public inject_ method here is an ApplicationComponent override that forwards to a private
 * helper. The helpers differ only in target type and in which field they write. Adding a new
 * screen therefore takes three pieces: a new interface method, a helper that writes the target's
 * exact field name, and an override pairing them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Reads NetComponent's Retrofit on demand. It is set once in initialize(), and its only use in
   * this class is as input to the interface factory.
   */
  public Provider<Retrofit> retrofitProvider;

  /**
   * Memoized source of the RetrofitApiInterface given to every target. Because DoubleCheck caches
   * the first result, all injected activities, fragments and dialogs of one component share a
   * single instance.
   */
  public Provider<RetrofitApiInterface> providesGitHubInterfaceProvider;

  /**
   * Performs no null checks of its own. A null NetComponent passed here is stored and only fails
   * later, when the interface factory first reads the Retrofit provider. Going through builder()
   * catches that case at build() instead.
   */
  public DaggerApplicationComponent(ApplicationModule applicationModuleParam, NetComponent netComponentParam) {

    initialize(applicationModuleParam, netComponentParam);

  }

  /**
   * Entry point for assembly: call netComponent(...) on the result, optionally
   * applicationModule(...), and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. retrofitProvider has to be assigned before the next line, because the factory
   * receives the field's current value; swapping the two lines would hand the factory null.
   */
  private void initialize(final ApplicationModule applicationModuleParam, final NetComponent netComponentParam) {
    this.retrofitProvider = new NetComponentRetrofitProvider(netComponentParam);
    // Nothing is created here; the factory runs on the first get(). For example, if Splash is
    // injected first, that call builds the interface through the factory, and a later inject_login
    // receives the very same object without the factory running again.
    this.providesGitHubInterfaceProvider = DoubleCheck.provider(new ApplicationModule_ProvidesGitHubInterfaceFactory(applicationModuleParam,  retrofitProvider));
  }

    /**
     * Writes the shared interface into the target's retrofitApi field and returns the same
     * instance. The target must be non-null, or the assignment throws NullPointerException. Its
     * field must also be accessible from this class under this exact name.
     */
    private Act_AddComment injectAct_AddComment(Act_AddComment instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * The returned instance is discarded, because the caller keeps its own reference. Injection
     * therefore works purely by changing the passed object.
     */
    @Override
    public void inject_Addcomment(Act_AddComment act_AddComment) {
        injectAct_AddComment(act_AddComment);
    }

    /**
     * Same pattern as the comment-screen helper. Repeated calls on one instance just reassign the
     * same cached object, so injecting twice has no further effect.
     */
    private Act_Activation injectAct_Activation(Act_Activation instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_activation(Act_Activation act_Activation) {
        injectAct_Activation(act_Activation);
    }

    /**
     * Writes retrofitApiInterface rather than retrofitApi. Field names differ between targets, so
     * each helper must match the field declared in its own target class.
     */
    private Act_Category injectAct_Category(Act_Category instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_category(Act_Category act_Category) {
        injectAct_Category(act_Category);
    }

    private Act_ChannelComment injectAct_ChannelComment(Act_ChannelComment instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_channel_comment(Act_ChannelComment act_ChannelComment) {
        injectAct_ChannelComment(act_ChannelComment);
    }

    private Act_ChannelSingle injectAct_ChannelSingle(Act_ChannelSingle instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_channel_single(Act_ChannelSingle act_ChannelSingle) {
        injectAct_ChannelSingle(act_ChannelSingle);
    }

    /**
     * retrofitApi is the short field name. Act_Main, Act_FavProduct, Act_Teachers_Single and
     * Act_User_Favorite also use it, as do several dialogs and fragments.
     */
    private Act_CommentProduct injectAct_CommentProduct(Act_CommentProduct instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_commentproduct(Act_CommentProduct act_CommentProduct) {
        injectAct_CommentProduct(act_CommentProduct);
    }

    private Act_CompeleteInfo injectAct_CompeleteInfo(Act_CompeleteInfo instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_compelete_info(Act_CompeleteInfo act_CompeleteInfo) {
        injectAct_CompeleteInfo(act_CompeleteInfo);
    }

    private Act_CreateFactor injectAct_CreateFactor(Act_CreateFactor instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_create_factor(Act_CreateFactor act_CreateFactor) {
        injectAct_CreateFactor(act_CreateFactor);
    }

    private Act_DiscussSingle injectAct_DiscussSingle(Act_DiscussSingle instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * inject_single_question is the override name for Act_DiscussSingle. Interface method names do
     * not always follow class names, so find the route for a screen by its parameter type.
     */
    @Override
    public void inject_single_question(Act_DiscussSingle act_DiscussSingle) {
        injectAct_DiscussSingle(act_DiscussSingle);
    }

    private Act_FavBlog injectAct_FavBlog(Act_FavBlog instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_fav_blog(Act_FavBlog act_FavBlog) {
        injectAct_FavBlog(act_FavBlog);
    }

    private Act_FavProduct injectAct_FavProduct(Act_FavProduct instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Act_FavProduct is injected via inject_favorite_list. Act_User_Favorite has its own
     * inject_user_favorite, and Frg_User_Favorite uses inject_user_favorite_course.
     */
    @Override
    public void inject_favorite_list(Act_FavProduct act_FavProduct) {
        injectAct_FavProduct(act_FavProduct);
    }

    private Act_Forum_Create injectAct_Forum_Create(Act_Forum_Create instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_forum_create(Act_Forum_Create act_Forum_Create) {
        injectAct_Forum_Create(act_Forum_Create);
    }

    private Act_ForumSingle injectAct_ForumSingle(Act_ForumSingle instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_froum_single(Act_ForumSingle act_ForumSingle) {
        injectAct_ForumSingle(act_ForumSingle);
    }

    /**
     * This target's field is retrofitInterface, a third naming variant. Act_List_All_Shop,
     * Act_BlogSingle and Splash use the same name.
     */
    private Act_Introduce_List injectAct_Introduce_List(Act_Introduce_List instance) {
        instance.retrofitInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_introduce_list(Act_Introduce_List act_Introduce_List) {
        injectAct_Introduce_List(act_Introduce_List);
    }

    private Act_Learning_App injectAct_Learning_App(Act_Learning_App instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_learning_app(Act_Learning_App act_Learning_App) {
        injectAct_Learning_App(act_Learning_App);
    }

    private Act_List_All_Caters injectAct_List_All_Caters(Act_List_All_Caters instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * inject_allcarets_list takes Act_List_All_Caters. The method name and the class name are
     * spelled differently, so search by type when tracing a call.
     */
    @Override
    public void inject_allcarets_list(Act_List_All_Caters act_List_All_Caters) {
        injectAct_List_All_Caters(act_List_All_Caters);
    }

    private Act_List_All_Channel injectAct_List_All_Channel(Act_List_All_Channel instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_allchannel_list(Act_List_All_Channel act_List_All_Channel) {
        injectAct_List_All_Channel(act_List_All_Channel);
    }

    private Act_List_All_Shop injectAct_List_All_Shop(Act_List_All_Shop instance) {
        instance.retrofitInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_allshop_list(Act_List_All_Shop act_List_All_Shop) {
        injectAct_List_All_Shop(act_List_All_Shop);
    }

    private Act_List_All_Train injectAct_List_All_Train(Act_List_All_Train instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_alltrain_list(Act_List_All_Train act_List_All_Train) {
        injectAct_List_All_Train(act_List_All_Train);
    }

    private Act_List_All_blog injectAct_List_All_blog(Act_List_All_blog instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_blog_list(Act_List_All_blog act_List_All_blog) {
        injectAct_List_All_blog(act_List_All_blog);
    }

    private Act_List_Buy_Packet injectAct_List_Buy_Packet(Act_List_Buy_Packet instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_packet_list(Act_List_Buy_Packet act_List_Buy_Packet) {
        injectAct_List_Buy_Packet(act_List_Buy_Packet);
    }

    private Act_Login injectAct_Login(Act_Login instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_login(Act_Login act_Login) {
        injectAct_Login(act_Login);
    }

    private Act_Main injectAct_Main(Act_Main instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Act_Main is injected through inject_first_page rather than a method named after the class.
     */
    @Override
    public void inject_first_page(Act_Main act_Main) {
        injectAct_Main(act_Main);
    }

    private Act_Message injectAct_Message(Act_Message instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_Message(Act_Message act_Message) {
        injectAct_Message(act_Message);
    }

    private Act_Message_Single injectAct_Message_Single(Act_Message_Single instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_message_single(Act_Message_Single act_Message_Single) {
        injectAct_Message_Single(act_Message_Single);
    }

    private Act_MoreTeacher injectAct_MoreTeacher(Act_MoreTeacher instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_MoreTeacher(Act_MoreTeacher act_MoreTeacher) {
        injectAct_MoreTeacher(act_MoreTeacher);
    }

    private Act_MyTrains injectAct_MyTrains(Act_MyTrains instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_mytrains_list(Act_MyTrains act_MyTrains) {
        injectAct_MyTrains(act_MyTrains);
    }

    private Act_OrderList injectAct_OrderList(Act_OrderList instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * inject_Order_list is overloaded: this version takes Act_OrderList, and a second one further
     * down takes Act_Single_order. Java picks between them by the argument's declared type when
     * the call is compiled, so passing an Act_Single_order reaches injectAct_Single_order, not
     * this helper.
     */
    @Override
    public void inject_Order_list(Act_OrderList act_OrderList) {
        injectAct_OrderList(act_OrderList);
    }

    /**
     * apiInterface is the fourth field name in use, and Act_contact uses it too. Renaming that
     * field in either class requires the same change here.
     */
    private Act_Register injectAct_Register(Act_Register instance) {
        instance.apiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_register(Act_Register act_Register) {
        injectAct_Register(act_Register);
    }

    private Act_Setting_Push injectAct_Setting_Push(Act_Setting_Push instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_push(Act_Setting_Push act_Setting_Push) {
        injectAct_Setting_Push(act_Setting_Push);
    }

    private Act_ShopProductSingle injectAct_ShopProductSingle(Act_ShopProductSingle instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_ShopProductSingle(Act_ShopProductSingle act_ShopProductSingle) {
        injectAct_ShopProductSingle(act_ShopProductSingle);
    }

    private Act_Single_post_Hashtag injectAct_Single_post_Hashtag(Act_Single_post_Hashtag instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_Single_Post_Hashtag(Act_Single_post_Hashtag act_Single_post_Hashtag) {
        injectAct_Single_post_Hashtag(act_Single_post_Hashtag);
    }

    /**
     * Act_WalletCharge and Dialog_Codeoffe_wallet are injected separately, each through its own
     * method, yet both end up holding the same cached object.
     */
    private Act_WalletCharge injectAct_WalletCharge(Act_WalletCharge instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_walletcharge(Act_WalletCharge act_WalletCharge) {
        injectAct_WalletCharge(act_WalletCharge);
    }

    private Act_Single_order injectAct_Single_order(Act_Single_order instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Second overload of inject_Order_list. The Act_OrderList version above explains how a call is
     * matched to one of the two.
     */
    @Override
    public void inject_Order_list(Act_Single_order act_Single_order) {
        injectAct_Single_order(act_Single_order);
    }

    private Act_Teachers_Single injectAct_Teachers_Single(Act_Teachers_Single instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_teacher_single(Act_Teachers_Single act_Teachers_Single) {
        injectAct_Teachers_Single(act_Teachers_Single);
    }

    private Act_UploadMessage injectAct_UploadMessage(Act_UploadMessage instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_upload_question(Act_UploadMessage act_UploadMessage) {
        injectAct_UploadMessage(act_UploadMessage);
    }

    private Act_User_Favorite injectAct_User_Favorite(Act_User_Favorite instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_user_favorite(Act_User_Favorite act_User_Favorite) {
        injectAct_User_Favorite(act_User_Favorite);
    }

    private Act_add_new_address injectAct_add_new_address(Act_add_new_address instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_new_address(Act_add_new_address act_add_new_address) {
        injectAct_add_new_address(act_add_new_address);
    }

    private Act_BlogSingle injectAct_BlogSingle(Act_BlogSingle instance) {
        instance.retrofitInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_single_blog(Act_BlogSingle act_BlogSingle) {
        injectAct_BlogSingle(act_BlogSingle);
    }

    private Act_Category_Single injectAct_Category_Single(Act_Category_Single instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Act_Category_Single is reached through inject_Trainlist, a name unrelated to the class.
     */
    @Override
    public void inject_Trainlist(Act_Category_Single act_Category_Single) {
        injectAct_Category_Single(act_Category_Single);
    }

    private Act_contact injectAct_contact(Act_contact instance) {
        instance.apiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Act_contact is reached through inject_about_us.
     */
    @Override
    public void inject_about_us(Act_contact act_contact) {
        injectAct_contact(act_contact);
    }

    /**
     * Dialogs receive the same cached interface object as the activities that open them, so
     * whatever state that object holds is shared between a dialog and its host.
     */
    private Dialog_Codeoff injectDialog_Codeoff(Dialog_Codeoff instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_payment(Dialog_Codeoff dialog_Codeoff) {
        injectDialog_Codeoff(dialog_Codeoff);
    }

    private Dialog_Codeoffe_wallet injectDialog_Codeoffe_wallet(Dialog_Codeoffe_wallet instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_Codeoffe_wallet) {
        injectDialog_Codeoffe_wallet(dialog_Codeoffe_wallet);
    }

    private Dialog_EditProfile injectDialog_EditProfile(Dialog_EditProfile instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_edit_profile(Dialog_EditProfile dialog_EditProfile) {
        injectDialog_EditProfile(dialog_EditProfile);
    }

    private Dialog_SelectCategory injectDialog_SelectCategory(Dialog_SelectCategory instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_dialog_select_category(Dialog_SelectCategory dialog_SelectCategory) {
        injectDialog_SelectCategory(dialog_SelectCategory);
    }

    private Dialog_SendPhone injectDialog_SendPhone(Dialog_SendPhone instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Dialog_SendPhone is reached through inject_introduce_Add_Check, not a name based on the
     * class.
     */
    @Override
    public void inject_introduce_Add_Check(Dialog_SendPhone dialog_SendPhone) {
        injectDialog_SendPhone(dialog_SendPhone);
    }

    private Dialog_Vote injectDialog_Vote(Dialog_Vote instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_dialog_vote(Dialog_Vote dialog_Vote) {
        injectDialog_Vote(dialog_Vote);
    }

    private Dialog_vote_product injectDialog_vote_product(Dialog_vote_product instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_dialog_voteproduct(Dialog_vote_product dialog_vote_product) {
        injectDialog_vote_product(dialog_vote_product);
    }

    /**
     * Fragments follow the same rule as activities: one cached object per component, written into
     * the field before the fragment uses it.
     */
    private Frg_AllDiscuss injectFrg_AllDiscuss(Frg_AllDiscuss instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * inject_question targets Frg_AllDiscuss, while inject_Myquestion further down targets
     * Frg_MyDiscuss.
     */
    @Override
    public void inject_question(Frg_AllDiscuss frg_AllDiscuss) {
        injectFrg_AllDiscuss(frg_AllDiscuss);
    }

    private Frg_Comments injectFrg_Comments(Frg_Comments instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_list_comments(Frg_Comments frg_Comments) {
        injectFrg_Comments(frg_Comments);
    }

    private Frg_Description injectFrg_Description(Frg_Description instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Frg_Description goes through inject_course_description, and Frg_Type_File goes through
     * inject_video_file.
     */
    @Override
    public void inject_course_description(Frg_Description frg_Description) {
        injectFrg_Description(frg_Description);
    }

    private Frg_Fasl injectFrg_Fasl(Frg_Fasl instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_fasl(Frg_Fasl frg_Fasl) {
        injectFrg_Fasl(frg_Fasl);
    }

    private Frg_File injectFrg_File(Frg_File instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_file(Frg_File frg_File) {
        injectFrg_File(frg_File);
    }

    private Frg_Forum_First injectFrg_Forum_First(Frg_Forum_First instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_forum_first(Frg_Forum_First frg_Forum_First) {
        injectFrg_Forum_First(frg_Forum_First);
    }

    private Frg_Forum_Second injectFrg_Forum_Second(Frg_Forum_Second instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_forum_second(Frg_Forum_Second frg_Forum_Second) {
        injectFrg_Forum_Second(frg_Forum_Second);
    }

    private Frg_Forum_Third injectFrg_Forum_Third(Frg_Forum_Third instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_forum_third(Frg_Forum_Third frg_Forum_Third) {
        injectFrg_Forum_Third(frg_Forum_Third);
    }

    private Frg_Hashtag_File injectFrg_Hashtag_File(Frg_Hashtag_File instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_hashtag_file(Frg_Hashtag_File frg_Hashtag_File) {
        injectFrg_Hashtag_File(frg_Hashtag_File);
    }

    private Frg_Hashtag_Forum injectFrg_Hashtag_Forum(Frg_Hashtag_Forum instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_hashtag_forum(Frg_Hashtag_Forum frg_Hashtag_Forum) {
        injectFrg_Hashtag_Forum(frg_Hashtag_Forum);
    }

    private Frg_Hashtag_channel injectFrg_Hashtag_channel(Frg_Hashtag_channel instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_Hashtag_channel) {
        injectFrg_Hashtag_channel(frg_Hashtag_channel);
    }

    private Frg_MyDiscuss injectFrg_MyDiscuss(Frg_MyDiscuss instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_Myquestion(Frg_MyDiscuss frg_MyDiscuss) {
        injectFrg_MyDiscuss(frg_MyDiscuss);
    }

    private Frg_MyPayments injectFrg_MyPayments(Frg_MyPayments instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_myPayments(Frg_MyPayments frg_MyPayments) {
        injectFrg_MyPayments(frg_MyPayments);
    }

    private Frg_Product injectFrg_Product(Frg_Product instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_product(Frg_Product frg_Product) {
        injectFrg_Product(frg_Product);
    }

    private Frg_Profile injectFrg_Profile(Frg_Profile instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_profile(Frg_Profile frg_Profile) {
        injectFrg_Profile(frg_Profile);
    }

    private Frg_Train injectFrg_Train(Frg_Train instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_frg_train(Frg_Train frg_Train) {
        injectFrg_Train(frg_Train);
    }

    private Frg_Training injectFrg_Training(Frg_Training instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * Frg_Training is injected with inject_course_info. Frg_Training_Percent uses
     * inject_course_info_percent and writes retrofitApi instead of retrofitApiInterface.
     */
    @Override
    public void inject_course_info(Frg_Training frg_Training) {
        injectFrg_Training(frg_Training);
    }

    private Frg_Training_Percent injectFrg_Training_Percent(Frg_Training_Percent instance) {
        instance.retrofitApi = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_course_info_percent(Frg_Training_Percent frg_Training_Percent) {
        injectFrg_Training_Percent(frg_Training_Percent);
    }

    private Frg_Training_Type injectFrg_Training_Type(Frg_Training_Type instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_training_type(Frg_Training_Type frg_Training_Type) {
        injectFrg_Training_Type(frg_Training_Type);
    }

    private Frg_Type_File injectFrg_Type_File(Frg_Type_File instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_video_file(Frg_Type_File frg_Type_File) {
        injectFrg_Type_File(frg_Type_File);
    }

    private Frg_User_Favorite injectFrg_User_Favorite(Frg_User_Favorite instance) {
        instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    @Override
    public void inject_user_favorite_course(Frg_User_Favorite frg_User_Favorite) {
        injectFrg_User_Favorite(frg_User_Favorite);
    }

    /**
     * Serves two overrides below, so Splash can be injected under either name with the same
     * effect.
     */
    private Splash injectSplash(Splash instance) {
        instance.retrofitInterface = providesGitHubInterfaceProvider.get();
        return instance;
    }

    /**
     * inject_check_code and inject_splash both route to injectSplash. Calling both on one Splash
     * simply writes the same cached object twice.
     */
    @Override
    public void inject_check_code(Splash splash) {
        injectSplash(splash);
    }

    @Override
    public void inject_splash(Splash splash) {
        injectSplash(splash);
    }

    @Override
    public void inject_profilewith_fragment(Act_Profile_with_fragment act_Profile_with_fragment) {
        // Nothing is injected into this activity.
    }



  /**
   * Adapts NetComponent.retrofit() to the Provider interface. It caches nothing itself: each get()
   * calls the NetComponent again. Repeated reads within this component are avoided only because
   * the interface provider above is memoized.
   */
  private static class NetComponentRetrofitProvider implements Provider<Retrofit> {
  /**
   * Set once in the constructor and, being final, never reassigned afterwards.
   */
  public final NetComponent netComponent;

    /**
     * Stores the reference without checking it. A null here surfaces only when get() calls
     * retrofit() on it, as a NullPointerException.
     */
    public NetComponentRetrofitProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public Retrofit get() {
      // A null from netComponent.retrofit() becomes a NullPointerException carrying this message
      // at the point of use, rather than being passed on to the interface factory.
      return Preconditions.checkNotNull(netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs before construction. The setters return this so calls can be chained,
   * for example builder().netComponent(nc).build().
   */
  public static final class Builder {
    /**
     * Optional input. It stays null until its setter is called; if it is never called, build()
     * creates a default ApplicationModule.
     */
    public ApplicationModule applicationModule;

    /**
     * Required input; build() refuses to proceed while it is still null.
     */
    public NetComponent netComponent;
    public Builder() {
    }

    public ApplicationComponent build() {
      // Supplies a no-argument ApplicationModule when none was set, so callers that need no custom
      // module can skip applicationModule(...).
      if (applicationModule == null) {
      this.applicationModule = new ApplicationModule();
    }
      // Throws IllegalStateException naming NetComponent if netComponent(...) was never called. A
      // missing dependency is thus reported at build time instead of at the first injection.
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      // Each build() call creates a separate component with its own DoubleCheck cache, so two
      // built components hand out two different interface instances.
      return new DaggerApplicationComponent(applicationModule, netComponent);
    }

    /**
     * Rejects null immediately with NullPointerException. To fall back to the default module,
     * leave this call out instead of passing null.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Also rejects null immediately. Calling it again replaces the earlier NetComponent, and only
     * the last one set reaches build().
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
