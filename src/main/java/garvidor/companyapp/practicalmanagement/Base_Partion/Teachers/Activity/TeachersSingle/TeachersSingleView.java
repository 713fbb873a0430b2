/*
 * Callbacks that TeachersSinglePreseter drives for the single-teacher fetch: wait on and off,
 * parsed success, server failure and transport failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Activity.TeachersSingle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model.Ser_Teacher_Single;

public interface TeachersSingleView {
    void showWait();
    void removeWait();
    void Responce(Ser_Teacher_Single ser_teacher_single);
    void onFailure(String message);
    /**
     * Receives Retrofit's body(), which is null for non-2xx replies.
     */
    void onServerFailure(Ser_Teacher_Single ser_teacher_single);
}
