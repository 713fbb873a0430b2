/*
 * Defines the callbacks MainPresenter uses to hand each home-screen section to the screen, and it
 * invokes all of them on the Android main thread. Each section except SortConfigs gets a five-call
 * group: a wait shown and removed around the request, a success call with the parsed body, a
 * server-failure call whose body is null for non-2xx statuses, and a failure call with the
 * exception message. blockDevice and blockUser are shared by every section and are called for HTTP
 * 409 and 401.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Activity;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Trainings;

public interface MainView {

    /**
     * The unsuffixed group belongs to getDataHome and its Ser_First_Page result.
     */
    void showWait();

    void removeWait();

    /**
     * err_msg comes from Throwable.getMessage() and may be null.
     */
    void onFailure(String err_msg);

    void Responce(Ser_First_Page body);

    void onServerFailure(Ser_First_Page mer);

    /**
     * Called for HTTP 409 from any section after that section's wait is already removed, so
     * several failing requests can call it several times.
     */
    void blockDevice();

    /**
     * Called for HTTP 401 from any section; like blockDevice it carries no body.
     */
    void blockUser();

    void showWait_slider();

    void removeWait_slider();

    void onFailure_slider(String err_msg);

    void Responce_slider(Ser_Sliders body);

    void onServerFailure_slider(Ser_Sliders mer);

    void showWait_ad();

    void removeWait_ad();

    void onFailure_ad(String err_msg);

    void Responce_ad(Ser_Sliders body);

    void onServerFailure_ad(Ser_Sliders mer);

    void showWait_banner();

    void removeWait_banner();

    void onFailure_banner(String err_msg);

    void Responce_banner(Ser_Sliders body);

    void onServerFailure_banner(Ser_Sliders mer);

    void showWait_Stories();

    void removeWait_Stories();

    void onFailure_Stories(String err_msg);

    void Responce_Stories(Ser_Stories body);

    void onServerFailure_Stories(Ser_Stories mer);

    void showWait_category();

    void removeWait_category();

    void onFailure_category(String err_msg);

    void Responce_category(Ser_Category body);

    void onServerFailure_category(Ser_Category mer);

    void showWait_blog();

    void removeWait_blog();

    void onFailure_blog(String err_msg);

    void Responce_blog(Ser_Blogs body);

    void onServerFailure_blog(Ser_Blogs mer);

    void showWait_special_offer();

    void removeWait_special_offer();

    void onFailure_special_offer(String err_msg);

    void Responce_special_offer(Ser_Sliders body);

    void onServerFailure_special_offer(Ser_Sliders mer);

    void showWait_shop_product();

    void removeWait_shop_product();

    void onFailure_shop_product(String err_msg);

    void Responce_shop_product(Ser_Trainings body);

    void onServerFailure_shop_product(Ser_Trainings mer);

    void showWait_training();

    void removeWait_training();

    void onFailure_training(String err_msg);

    void Responce_training(Ser_Trainings body);

    void onServerFailure_training(Ser_Trainings mer);

    void showWait_teacher();

    void removeWait_teacher();

    void onFailure_teacher(String err_msg);

    void Responce_teacher(Ser_Teacher body);

    void onServerFailure_teacher(Ser_Teacher mer);

    void showWait_tag();

    void removeWait_tag();

    void onFailure_tag(String err_msg);

    void Responce_tag(Ser_Carets body);

    void onServerFailure_tag(Ser_Carets mer);

    /**
     * This group has no showWait or removeWait pair, so an implementation cannot rely on a wait
     * indicator around it.
     */
    void Responce_SortConfigs(Ser_SortConfigs body);

    void onFailure_SortConfigs(String err_msg);

    void onServerFailure_SortConfigs(Ser_SortConfigs mer);

}
