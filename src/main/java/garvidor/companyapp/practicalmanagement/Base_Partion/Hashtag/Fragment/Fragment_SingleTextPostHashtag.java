/*
 * Shows a text-only post by rendering the message's title and rich-text description, and opens the
 * picture viewer when an image inside the description is tapped. The caller creates the fragment
 * with newInstance and must pass an Obj_Message through setMessage before the view is created.
 * onCreateView then binds the views through ButterKnife and reads that message.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.RichText;
import garvidor.companyapp.practicalmanagement.R;

public class Fragment_SingleTextPostHashtag extends Fragment {



    @BindView(R.id.tv_post_title)
    public CustomTextView tvPostTitle;
    @BindView(R.id.tv_Content)
    public RichText tvContent;

    /**
     * The post to display. setMessage sets it and onCreateView reads it, so it must be non-null by
     * the time the view is created.
     */
    public Obj_Message message;
    public Adapter_Carets adapter_carets;


    public Fragment_SingleTextPostHashtag() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty, so the message is not kept in the fragment's arguments. It
     * arrives only through setMessage.
     */
    public static Fragment_SingleTextPostHashtag newInstance() {
        Bundle args = new Bundle();
        Fragment_SingleTextPostHashtag fragment = new Fragment_SingleTextPostHashtag();
        fragment.setArguments(args);
        return fragment;
    }

    public Obj_Message getMessage() {
        return message;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.single_text_post_hashtag, container, false);
        // Binding fills tvContent and tvPostTitle, so it must run before either is used below.
        ButterKnife.bind(this, view);
        tvContent.setRichText(getMessage().getDescription());
        tvContent.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // The listener hands over a List, but putStringArrayListExtra needs an ArrayList,
                // so the URLs are copied one by one. With three images and a tap on the second,
                // the viewer gets img_count 3, all three URLs, and img_position set to whatever
                // position the listener reported.
                ArrayList<String> imageList=new ArrayList<>();
                for (int i = 0; i <imageUrls.size() ; i++) {
                    imageList.add(imageUrls.get(i));
                }

                Intent intent = new Intent(getContext(), Act_ShowPic_adpter.class);
                intent.putExtra("img_count", imageUrls.size());
                intent.putExtra("img_position", position);
                intent.putStringArrayListExtra("img_url", imageList);
                startActivity(intent);
            }
        });

        tvPostTitle.setText(getMessage().getTitle());
        return  view;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
    }


}
