/*
 * Feeds a RecyclerView with the files of a course, choosing one of four layouts per row from the
 * item's price code, the login state and whether the file is already on disk. getItemViewType
 * decrypts each item's stored path with AES into a token and derives the local voice, video or PDF
 * file name from it. It then compares that file's length with the item's expected size.
 * onBindViewHolder repeats this check for downloaded rows and records any not yet in the local
 * database. Row taps go to the host through OnclickListener, to the login screen when logged out,
 * or to payment screens for buy rows, and delete removes the local file and its database row. The
 * host must call setListener, which creates the preferences, database and formatter objects used
 * while binding, and setData, which supplies the list, before the adapter is shown.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.practicalmanagement.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.CustomTextView;
import garvidor.companyapp.practicalmanagement.Component.Dialog_Custom;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.Service.PlayerService;

/**
 * State is public and shared across binds. Fields such as adapter_carets, carets and configs only
 * hold the value set by the most recent bind.
 */
public class Adapter_List_File1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list, set by setData. getItemCount dereferences it, so it must be set
     * before the adapter is attached. Delete and download checks write status values back into
     * these items.
     */
    public List<Obj_Data> listinfo;
    /**
     * Used for inflation, Glide, toasts and starting activities and services. setListener also
     * casts it to Activity, so it must be one.
     */
    public Context context;
    /**
     * Holds whichever dialog was shown last. The dialog callbacks read it back to dismiss it.
     */
    public Dialog_Custom Dialog_CustomeInst;
    public Adapter_Carets adapter_carets;
    public List<Obj_Carets> carets;
    public DbAdapter dbAdapter;
    /**
     * The context cast to Activity in setListener. The login dialog finishes it after opening the
     * login screen, so it is null until setListener runs.
     */
    public Activity act_inst;
    public ClsSharedPreference sharedPreference;
    /**
     * Chooses which set of price checks a row tap applies before downloadFile. Only the false
     * branch can call listener.Payment.
     */
    public boolean Active_price;
    /**
     * When false, downloaded rows hide their favourite icon.
     */
    public boolean Active_favFile;
    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder. Any value other than
     * buy, downloaded or lock falls through to the payed-or-free layout.
     */
    public final int VIEWTYPE_BUY = 0;
    public final int VIEWTYPE_LOCK = 1;
    public final int VIEWTYPE_PAYED_OR_FREE = 2;
    public final int VIEWTYPE_DOWNLOADED = 3;
    public OnclickListener listener;
    public int payment_status_buy = 0;
    public Number_Formater_Aln number_formater_aln;
    public Obj_Model model_train;
    public Obj_Model model_course;
    /**
     * Rebuilt from Splash.CONFIGS at the start of every bind.
     */
    public List<Obj_Configs> configs;
    /**
     * Replaced with a new payment sheet on each buy tap.
     */
    public BottomSheetDialog mBottomSheetDialog;
    public String id_current_play_file = "";

    /**
     * Only stores its arguments. setListener and setData must follow before any binding, because
     * the preferences, database, formatter, list and models are created or assigned there.
     */
    public Adapter_List_File1(Context context, boolean Active_price, boolean Active_favFile) {
        this.context = context;
        this.Active_price = Active_price;
        this.Active_favFile = Active_favFile;
    }


    /**
     * Asks a logged-out user to sign in. Confirming dismisses the dialog, opens Act_Login and
     * finishes act_inst, so setListener must have run first. Cancel only dismisses.
     */
    private void showdialog() {
        // The lambdas read Dialog_CustomeInst only when clicked, by which time this assignment has
        // completed.
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            Intent intentshopping = new Intent(context, Act_Login.class);
            context.startActivity(intentshopping);
            act_inst.finish();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirms deletion of the item at position. On OK it removes the first local copy found among
     * the voice, video and PDF folders and tells the listener the item is no longer downloaded. It
     * then deletes the database row for uuid and sets the item's status to -1, so the status alone
     * no longer marks the item as downloaded.
     */
    private void showdialog_delete(int position, String uuid) {
        String token = "";
        try {
            // Decryption happens before the dialog opens. On any crypto failure the stack trace is
            // printed and the token stays empty, and the file names below are built from it.
            token = decrypte_link(listinfo.get(position).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // The lambda needs an effectively final copy of token.
        String finalToken = token;
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            File file_voice = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(finalToken));
            File file_video = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(finalToken));
            File file_pdf = new File(Global.GET_DIRECTORY_FILE_PDF, Global.namefileEncrtput(finalToken));
            // Folders are checked in voice, video, PDF order and only the first existing file is
            // deleted. The toast appears only when delete() returns true.
            if (file_voice.exists()) {
                if (file_voice.delete()) {
                    Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
            } else if (file_video.exists()) {
                if (file_video.delete()) {
                    Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
            } else if (file_pdf.exists()) {
                if (file_pdf.delete()) {
                    Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
                }
            }
            // The listener is told isDownloaded false before the database row and the item status
            // change.
            listener.set_clicked(false, position, listinfo.get(position).getFile().getType(), listinfo.get(position).getImagePath());
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(uuid);
            dbAdapter.close();
            // Once the file is gone, status -1 makes getItemViewType return the payed-or-free
            // layout for this row on the notifyDataSetChanged refresh.
            listinfo.get(position).setStatus(-1);
            notifyDataSetChanged();
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Turns the Base64 text stored as a file path into a plain token. The bytes are
     * Base64-decoded, then decrypted with AES in CBC mode with PKCS5 padding, using
     * Global.key_token's bytes as the key and a fixed IV. Zero bytes are trimmed and the rest is
     * read as UTF-8. A key whose byte length is not a valid AES size makes init throw
     * InvalidKeyException. Malformed Base64 raises IllegalArgumentException from Base64.decode
     * instead of a declared exception.
     */
    public String decrypte_link(String source) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] enc = source.getBytes();
        byte[] keyStart = Global.key_token.getBytes();
        // The IV comes from a constant string, so every path is decrypted with the same IV. Its 16
        // bytes match the block size that CBC requires of IvParameterSpec.
        String iv = "0000000000000000";
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec keyspec = new SecretKeySpec(keyStart, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
        byte[] decrypted = cipher.doFinal(Base64.decode(enc, Base64.DEFAULT));
        // Cut as many bytes from the end as there are zero bytes in the result
        if (decrypted.length > 0) {
            // Example: if decryption yields the bytes of "abc" followed by two zero bytes, trim is
            // 2 and the copy keeps the first three bytes, giving "abc".
            int trim = 0;
            for (int i = decrypted.length - 1; i >= 0; i--)
                if (decrypted[i] == 0) trim++;
            if (trim > 0) {
                byte[] newArray = new byte[decrypted.length - trim];
                System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                decrypted = newArray;
            }
        }
        // Decoding by charset name is what declares UnsupportedEncodingException.
        return (new String(decrypted, "UTF-8"));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData has not run yet, since listinfo starts null.
        return listinfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
            String token = "";
            try {
                // The path is decrypted on every call, and RecyclerView calls this whenever it
                // needs the type of a position.
                token = decrypte_link(listinfo.get(position).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File file;
            // File type 2 maps to the voice folder, 1 to the video folder and anything else to the
            // PDF folder. The name in each case is Global.namefileEncrtput applied to the token.
            if (listinfo.get(position).getFile().getType() == 2) {
                file = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(token));
            } else if (listinfo.get(position).getFile().getType() == 1) {
                file = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(token));
            } else {
                file = new File(Global.GET_DIRECTORY_FILE_PDF, Global.namefileEncrtput(token));
            }
            // Status 2 wins without touching the disk. Otherwise the size string is parsed with
            // Integer.valueOf, so a non-numeric size throws NumberFormatException, and a file
            // whose length differs does not count.
            if (listinfo.get(position).getStatus() == 2 ||
                    (file.exists() && file.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())))
                return VIEWTYPE_DOWNLOADED;
            else
                return VIEWTYPE_PAYED_OR_FREE;
        } else if (listinfo.get(position).getPrice().equals("-1") || listinfo.get(position).getPrice().equals("-3"))
            return VIEWTYPE_LOCK;
        else if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2"))
            return VIEWTYPE_PAYED_OR_FREE;
        else
            return VIEWTYPE_BUY;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout for the view type without attaching it to parent, as RecyclerView
        // expects. VIEWTYPE_PAYED_OR_FREE and any unmatched value get the payed-or-free layout.
        if (viewType == VIEWTYPE_BUY) {
            View view_buy = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);
            return new ViewHolderBuy(view_buy);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            View view_downloaded = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);
            return new ViewHolderDownloaded(view_downloaded);
        } else if (viewType == VIEWTYPE_LOCK) {
            View view_lock = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);
            return new ViewHolderLock(view_lock);
        } else {
            View view_download_payed_free = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);
            return new ViewHolderPayedOrFree(view_download_payed_free);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A fresh copy of Splash.CONFIGS is taken on every bind. The checks below index it at 0
        // and, for downloaded rows, at 3, so it needs at least one or four entries respectively,
        // or get throws IndexOutOfBoundsException.
        configs = new ArrayList<>();
        configs.addAll(Splash.CONFIGS);
        if (holder instanceof ViewHolderBuy) {
            ViewHolderBuy viewHolderBuy = (ViewHolderBuy) holder;
            // The price string is formatted as money, its digits are converted by replaceEngToArb,
            // and the currency word is appended.
            viewHolderBuy.tvPrice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
            // The tag list and middle view are shown only when the item has tags. The config check
            // at the end of this branch can hide them again.
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderBuy.rvList.setVisibility(View.VISIBLE);
                viewHolderBuy.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderBuy.rvList.setVisibility(View.GONE);
                viewHolderBuy.viewMiddle.setVisibility(View.GONE);
            }
            // Each bind builds a new tag adapter and list. The shared fields keep only the latest
            // one, while each row's RecyclerView keeps its own adapter.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderBuy.rvList.setHasFixedSize(true);
            viewHolderBuy.rvList.setNestedScrollingEnabled(true);
            viewHolderBuy.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderBuy.rvList.setAdapter(adapter_carets);
            // The thumbnail is a third of Global.getSizeScreen wide and a quarter of it tall,
            // using integer division. For example, a value of 1080 gives 360 by 270.
            ViewGroup.LayoutParams param = viewHolderBuy.ivFile.getLayoutParams();
            param.width = Global.getSizeScreen(context) / 3;
            param.height = Global.getSizeScreen(context) / 4;
            viewHolderBuy.ivFile.setLayoutParams(param);
            // The image URL is the file base URL from preferences followed by the item's image
            // path. The placeholder shows while loading, corners are rounded by 15 pixels, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderBuy.ivFile);
            viewHolderBuy.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolderBuy.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            // The size string is parsed as an int before formatting, so a non-numeric size throws
            // here as well.
            viewHolderBuy.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            // Tapping buy while logged out shows the login prompt. Otherwise a bottom sheet offers
            // wallet or online payment.
            viewHolderBuy.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialog();
                    } else {
                        final View view1 = LayoutInflater.from(context)
                                .inflate(R.layout.bottomsheetpayment, null);
                        view1.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Wallet payment passes the item uuid, the course uuid, the price
                                // and the type "file". model_course must have been set by setData,
                                // or get_uuid throws NullPointerException.
                                Intent pay_invite = new Intent(context, Dialog_Codeoffe_wallet.class);
                                pay_invite.putExtra("uuid_value", listinfo.get(position).getUuid());
                                pay_invite.putExtra("product_uuid", model_course.get_uuid());
                                pay_invite.putExtra("price", listinfo.get(position).getPrice());
                                pay_invite.putExtra("type_param", "file");
                                context.startActivity(pay_invite);
                            }
                        });
                        view1.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Online payment receives only the item uuid and the price.
                                Intent pay_invite = new Intent(context, Dialog_Codeoff.class);
                                pay_invite.putExtra("uuid_value", listinfo.get(position).getUuid());
                                pay_invite.putExtra("price", listinfo.get(position).getPrice());
                                context.startActivity(pay_invite);
                            }
                        });

                        // A new sheet is created on every tap and kept in mBottomSheetDialog.
                        mBottomSheetDialog = new BottomSheetDialog(context, 0);

                        mBottomSheetDialog.setContentView(view1);
                        mBottomSheetDialog.show();
                    }


                }
            });
            // Logged-out users get the login prompt. Logged-in users first get price-based toasts,
            // and downloadFile then runs in every logged-in case. The lambda captures the
            // bind-time position, so listinfo must not be reordered without a refresh.
            viewHolderBuy.rlItem.setOnClickListener(view -> {
                if (!sharedPreference.isLoggedIn()) {
                    showdialog();
                } else {
                    // Without Active_price, an item priced "-1" in a course not priced "-1" also
                    // triggers listener.Payment. A course priced "-3" only shows a toast.
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1"))
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else { //Active_price==true
                        // With Active_price, items priced "-1" only get a toast before
                        // downloadFile runs.
                        if (listinfo.get(position).getPrice().equals("-1"))
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        else if (listinfo.get(position).getPrice().equals("-3")) {
                        }
                    }
                    downloadFile(position);
                }
            });
            // Config entry 0 with type 1 and status 0 hides the tag list even when the item has
            // tags.
            if ((configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0)) {
                viewHolderBuy.rvList.setVisibility(View.GONE);
                viewHolderBuy.viewMiddle.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderDownloaded) {
            ViewHolderDownloaded viewHolderDownloaded = (ViewHolderDownloaded) holder;
            // A bookmark value of 1 shows the red favourite icon, and any other value shows the
            // gray one.
            if (listinfo.get(position).getBookmark() == 1)
                viewHolderDownloaded.ivFav.setImageResource(R.drawable.ic_fav_red_24dp);
            else
                viewHolderDownloaded.ivFav.setImageResource(R.drawable.ic_fav_gray_24dp);
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderDownloaded.rvList.setVisibility(View.VISIBLE);
                viewHolderDownloaded.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderDownloaded.rvList.setVisibility(View.GONE);
                viewHolderDownloaded.viewMiddle.setVisibility(View.GONE);
            }
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderDownloaded.rvList.setHasFixedSize(true);
            viewHolderDownloaded.rvList.setNestedScrollingEnabled(true);
            viewHolderDownloaded.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderDownloaded.rvList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams param_downloaded = viewHolderDownloaded.ivFile.getLayoutParams();
            param_downloaded.width = Global.getSizeScreen(context) / 3;
            param_downloaded.height = Global.getSizeScreen(context) / 4;
            viewHolderDownloaded.ivFile.setLayoutParams(param_downloaded);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderDownloaded.ivFile);
            viewHolderDownloaded.tvTitle.setText(listinfo.get(position).getTitle());
            String token = "";
            // Only logged-in items priced "-2" or "0" are checked on disk. All others show the
            // size text in gray.
            if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
                try {
                    token = decrypte_link(listinfo.get(position).getFile().getPath());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                File file;
                if (listinfo.get(position).getFile().getType() == 2) {
                    file = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(token));
                } else if (listinfo.get(position).getFile().getType() == 1) {
                    file = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(token));
                } else {
                    file = new File(Global.GET_DIRECTORY_FILE_PDF, Global.namefileEncrtput(token));
                }
                // Same downloaded test as getItemViewType. When it passes, the database is
                // searched for a record with this token, opening and closing the connection around
                // the query.
                if (listinfo.get(position).getStatus() == 2 ||
                        (file.exists() && file.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) {
                    dbAdapter.open();
                    int id_File_DB = dbAdapter.getIdFileMediaByLink(token);
                    dbAdapter.close();

                    // An id of 0 means no record yet, so one is inserted with status 2 and details
                    // from model_course and model_train, which setData must have supplied. is_free
                    // is the parsed price, for example -2 for price "-2". Setting the item's
                    // status to 2 afterwards lets later type checks skip the disk.
                    if (id_File_DB == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(position).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(token);
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(position).getFile().getSize());
                        obj_file.setTime(listinfo.get(position).getFile().getTime());
                        obj_file.setType(listinfo.get(position).getFile().getType());
                        obj_file.setId(listinfo.get(position).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(position).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(position).setStatus(2);
                    }
                    viewHolderDownloaded.tvTime.setText("دانلود شده");
                    // The font is loaded from assets on each bind. The downloaded label is shown
                    // bold in blue, with any compound drawable cleared.
                    Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/isn.ttf");
                    viewHolderDownloaded.tvTime.setTypeface(custom_font, Typeface.BOLD);
                    viewHolderDownloaded.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolderDownloaded.tvTime.setTextColor(context.getResources().getColor(R.color.blue_34bedb));
                }
            } else {
                viewHolderDownloaded.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
                viewHolderDownloaded.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            }
            viewHolderDownloaded.rlItem.setOnClickListener(view -> {
                if (!sharedPreference.isLoggedIn()) {
                    showdialog();
                } else {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1"))
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else { //Active_price==true
                        if (listinfo.get(position).getPrice().equals("-1"))
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        else if (listinfo.get(position).getPrice().equals("-3")) {
                        }
                    }
                    downloadFile(position);
                }

            });

            // With Active_favFile false the favourite icon is hidden, though its click handler is
            // still attached below.
            if (!Active_favFile)
                viewHolderDownloaded.ivFav.setVisibility(View.GONE);

            // The listener gets the whole list plus the icon and progress views so it can toggle
            // the bookmark and update this row itself.
            viewHolderDownloaded.ivFav.setOnClickListener(view -> listener.set_clicked_fav(position, listinfo, viewHolderDownloaded.ivFav, viewHolderDownloaded.pbFav));

            // A running PlayerService is sent the stop action before the delete dialog opens, so
            // playback stops even if the user then cancels.
            viewHolderDownloaded.ivDelete.setOnClickListener(view -> {
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent_stop = new Intent(context, PlayerService.class);
                    intent_stop.setAction("garvidor.company.practicalmanagement.component.action.stopservicep");
                    context.startService(intent_stop);
                }
                showdialog_delete(position, listinfo.get(position).getUuid());
            });

            // Config entry 3 with type 4 and status 0 hides the whole favourite container.
            if ((configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)) {
                viewHolderDownloaded.rlFav.setVisibility(View.GONE);
            }

            if ((configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0)) {
                viewHolderDownloaded.rvList.setVisibility(View.GONE);
                viewHolderDownloaded.viewMiddle.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderPayedOrFree) {
            ViewHolderPayedOrFree viewHolderPayedOrFree = (ViewHolderPayedOrFree) holder;
            // Prices "0" and "-2" each get their own label. Any other code leaves whatever text
            // the recycled view already had.
            if (listinfo.get(position).getPrice().equals("0"))
                viewHolderPayedOrFree.tvPrice.setText("رایگان");
            else if (listinfo.get(position).getPrice().equals("-2"))
                viewHolderPayedOrFree.tvPrice.setText("پرداخت شده");
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderPayedOrFree.rvList.setVisibility(View.VISIBLE);
                viewHolderPayedOrFree.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderPayedOrFree.rvList.setVisibility(View.GONE);
                viewHolderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderPayedOrFree.rvList.setHasFixedSize(true);
            viewHolderPayedOrFree.rvList.setNestedScrollingEnabled(true);
            viewHolderPayedOrFree.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderPayedOrFree.rvList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams param_payed_and_free = viewHolderPayedOrFree.ivFile.getLayoutParams();
            param_payed_and_free.width = Global.getSizeScreen(context) / 3;
            param_payed_and_free.height = Global.getSizeScreen(context) / 4;
            viewHolderPayedOrFree.ivFile.setLayoutParams(param_payed_and_free);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderPayedOrFree.ivFile);
            viewHolderPayedOrFree.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolderPayedOrFree.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderPayedOrFree.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            viewHolderPayedOrFree.rlItem.setOnClickListener(view -> {
                if (!sharedPreference.isLoggedIn()) {
                    showdialog();
                } else {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1"))
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else { //Active_price==true
                        if (listinfo.get(position).getPrice().equals("-1"))
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        else if (listinfo.get(position).getPrice().equals("-3")) {
                        }
                    }
                    downloadFile(position);
                }
            });
            if ((configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0)) {
                viewHolderPayedOrFree.rvList.setVisibility(View.GONE);
                viewHolderPayedOrFree.viewMiddle.setVisibility(View.GONE);
            }
        } else {
            ViewHolderLock viewHolderLock = (ViewHolderLock) holder;
            // Places the lock icon at the left of the price text. The price text itself is not set
            // here.
            viewHolderLock.tvPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock, 0, 0, 0);
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderLock.rvList.setVisibility(View.VISIBLE);
                viewHolderLock.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                viewHolderLock.rvList.setVisibility(View.GONE);
                viewHolderLock.viewMiddle.setVisibility(View.GONE);
            }
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderLock.rvList.setHasFixedSize(true);
            viewHolderLock.rvList.setNestedScrollingEnabled(true);
            viewHolderLock.rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);
            viewHolderLock.rvList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams param_free = viewHolderLock.ivFile.getLayoutParams();
            param_free.width = Global.getSizeScreen(context) / 3;
            param_free.height = Global.getSizeScreen(context) / 4;
            viewHolderLock.ivFile.setLayoutParams(param_free);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new RoundedCorners(15)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderLock.ivFile);
            viewHolderLock.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolderLock.tvTime.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderLock.tvTime.setText(" حجم:" + Global.getFileSize(Integer.valueOf(listinfo.get(position).getFile().getSize())));
            // Uses the same tap handling as the other rows, so locked items also reach
            // downloadFile after the toast checks.
            viewHolderLock.rlItem.setOnClickListener(view -> {
                if (!sharedPreference.isLoggedIn()) {
                    showdialog();
                } else {
                    if (!Active_price) {
                        if (listinfo.get(position).getPrice().equals("-1")) {
                            if (model_course.getPrice().equals("-1"))
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                listener.Payment(Active_price);
                            }
                        } else if (model_course.getPrice().equals("-3"))
                            Toast.makeText(context, "ابتدا کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    } else { //Active_price==true
                        if (listinfo.get(position).getPrice().equals("-1"))
                            Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                        else if (listinfo.get(position).getPrice().equals("-3")) {
                        }
                    }
                    downloadFile(position);
                }
            });
            if ((configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0)) {
                viewHolderLock.rvList.setVisibility(View.GONE);
                viewHolderLock.viewMiddle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up after the next
     * refresh.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Reports to the listener whether the item's file is already stored. All three folders are
     * checked regardless of the item's type, and any file whose length equals the parsed size
     * counts. notifyDataSetChanged runs first, so every row is rebound. Logged-out callers get the
     * login prompt instead.
     */
    private void downloadFile(int position) {
        notifyDataSetChanged();
        if (sharedPreference.isLoggedIn()) {
            String token = "";
            try {
                token = decrypte_link(listinfo.get(position).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File file_file_voice = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(token));
            File file_file_video = new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(token));
            File file_file_pdf = new File(Global.GET_DIRECTORY_FILE_PDF, Global.namefileEncrtput(token));
            // Example: size "5000" and a 5000-byte file in the PDF folder report true even for a
            // type 2 item.
            if ((file_file_voice.exists() && (file_file_voice.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) ||
                    (file_file_video.exists() && (file_file_video.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))) ||
                    (file_file_pdf.exists() && (file_file_pdf.length() == Integer.valueOf(listinfo.get(position).getFile().getSize()))))
                listener.set_clicked(true, position, listinfo.get(position).getFile().getType(), listinfo.get(position).getImagePath());
            else
                listener.set_clicked(false, position, listinfo.get(position).getFile().getType(), listinfo.get(position).getImagePath());
        } else {
            showdialog();
        }
    }

    /**
     * Scans the running services for one whose class name equals serviceClass's name. It returns
     * true on the first match and false if none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many running services as the system will return.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the caller's list and both models without refreshing the view, so callers must notify
     * the adapter themselves. The models are read when downloaded rows are recorded and when
     * paying from the wallet.
     */
    public void setData(List<Obj_Data> resultList, int payment_status_buy, String currentType, Obj_Model model_train, Obj_Model model_course) {
        listinfo = resultList;
        this.payment_status_buy = payment_status_buy;
        this.model_train = model_train;
        this.model_course = model_course;
    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;
    }

    /**
     * Besides storing the listener, creates the number formatter, DbAdapter and
     * ClsSharedPreference and casts context to Activity. context must therefore be an Activity,
     * and this must run before any row is bound or typed.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(context);
        act_inst = (Activity) context;
    }

    /**
     * Callbacks the host implements. set_clicked receives whether the file is already on disk
     * along with the position, file type and image path, and Payment receives the current
     * Active_price.
     */
    public interface OnclickListener {
        void set_clicked_fav(int position, List<Obj_Data> listinfo, ImageView iv_fav, AVLoadingIndicatorView pb);

        void set_clicked(boolean isDownloaded, int position, int type_file, String image);

        void Payment(boolean active_price);
    }

    /**
     * Row for items with any price other than the codes "0", "-1", "-2" and "-3". ButterKnife.bind
     * fills the annotated fields through the matching ViewBinding class, which assigns them by
     * name, so fields and ids must stay in step with it.
     */
    public class ViewHolderBuy extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.tvBuy)
        public CustomTextView tvBuy;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;

        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for logged-in items priced "0" or "-2" whose file is stored. It adds favourite and
     * delete controls.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.iv_fav)
        public ImageView ivFav;
        @BindView(R.id.pb_fav)
        public AVLoadingIndicatorView pbFav;
        @BindView(R.id.rl_fav)
        public RelativeLayout rlFav;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;

        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for items priced "0" or "-2" when the file is not stored or the user is logged out.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;

        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for items priced "-1" or "-3".
     */
    public class ViewHolderLock extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_price)
        public CustomTextView tvPrice;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
