package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_File;

/**
 * The "all" tab of Act_Offline_File: every downloaded file of the course.
 */
public class Frg_File_All_Offline extends Frg_File_Offline {

    public void getId_type_course(String uuid_course, Act_Offline_File act_offline_file) {
        setCourse(uuid_course, 0, act_offline_file);
    }
}
