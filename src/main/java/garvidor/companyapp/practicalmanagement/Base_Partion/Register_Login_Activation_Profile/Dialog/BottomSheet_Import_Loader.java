package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.practicalmanagement.R;

/**
 * Bottom sheet asking where a new profile photo comes from. Either choice closes it and starts the
 * picker for the hosting activity, whose onActivityResult gets the photo through
 * EasyImage.handleActivityResult.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_import_loader, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_camera)
    public void Camera() {
        if (getActivity() != null) EasyImage.openCamera(getActivity(), 0);
        dismiss();
    }

    @OnClick(R.id.ll_gallery)
    public void Gallery() {
        if (getActivity() != null) EasyImage.openGallery(getActivity(), 0);
        dismiss();
    }
}
