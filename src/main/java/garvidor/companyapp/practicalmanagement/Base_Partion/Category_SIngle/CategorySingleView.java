package garvidor.companyapp.practicalmanagement.Base_Partion.Category_SIngle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

/**
 * What CategorySinglePresenter reports to the category screen.
 */
public interface CategorySingleView {
    void showWait();

    void removeWait();

    void Response(Ser_AllTrainsProducts_Model model);

    /**
     * The body of a non-200 reply, which can be null.
     */
    void onServerFailure(Ser_AllTrainsProducts_Model model);

    void onFailure(String message);
}
