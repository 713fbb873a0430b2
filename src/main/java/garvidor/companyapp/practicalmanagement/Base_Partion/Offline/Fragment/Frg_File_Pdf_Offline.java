package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Fragment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Act_Offline_File;

/**
 * The pdf tab of Act_Offline_File: the course's downloaded files of kind 3.
 */
public class Frg_File_Pdf_Offline extends Frg_File_Offline {

    public void getId_type_course(String uuid_course, int type_file, Act_Offline_File act_offline_file) {
        setCourse(uuid_course, type_file, act_offline_file);
    }
}
