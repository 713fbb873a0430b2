package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

/**
 * The channel's bio, laid over the post list in fl_channel_single. Act_ChannelSingle sets the
 * description on every page it loads, usually before the fragment is attached, so the text is
 * kept and shown when the view is created.
 */
public class Frg_ChannelBio extends Fragment {

    public String description;
    public RichText tv_bio;

    public Frg_ChannelBio() {
    }

    public void setDecription(String description) {
        this.description = description;
        if (tv_bio != null)
            tv_bio.setRichText(description == null ? "" : description);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_channel_bio, container, false);
        tv_bio = view.findViewById(R.id.tv_bio);
        tv_bio.setRichText(description == null ? "" : description);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tv_bio = null;
    }
}
