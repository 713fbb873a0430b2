/*
 * Callbacks driven by MoreTeacherPresenter: showWait before each request, then removeWait followed
 * by Responce, onFailure or onServerFailure. A 401 goes to UnauthorizedView instead.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.Teacher;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Teacher;

public interface MoreTeacherView {

    public void showWait();

    public void removeWait();

    public void Responce(Ser_Teacher ser_teacher);

    public void onFailure(String appErrorMessage);

    public void onServerFailure(Ser_Teacher response);
}
