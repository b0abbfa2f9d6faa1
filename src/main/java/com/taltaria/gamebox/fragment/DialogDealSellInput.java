/*
 * Shows a single-line text prompt as a dialog and hands the typed text back through
 * OnInputCompleteListener. Callers build it with generateInstance or showDialog, passing a Bundle
 * keyed by the TAG_ constants. onCreate copies those values into fields, and onCreateView then
 * inflates the layout and calls initViews, which applies them to the views. The commit button
 * checks the minimum length, calls the listener, hides the keyboard and dismisses, so setListener
 * must be called before the user can commit.
 */
package com.taltaria.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltaria.gamebox.R;

public class DialogDealSellInput extends DialogFragment {

    /**
     * Bundle keys read in onCreate; TAG_INPUT_MIN and TAG_INPUT_MAX hold ints, the others strings.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_HINT = "hint";
    public static final String TAG_CONTENT = "content";
    public static final String TAG_INPUT_MIN = "inputmin";
    public static final String TAG_INPUT_MAX = "inputmax";

    /**
     * Builds the dialog with generateInstance and shows it with this class's name as the fragment
     * tag; show commits the given transaction itself.
     */
    public static DialogDealSellInput showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellInput dialogDealSellInput = generateInstance(bundle);
        dialogDealSellInput.show(transaction, DialogDealSellInput.class.getName());
        return dialogDealSellInput;
    }

    public static DialogDealSellInput generateInstance(Bundle bundle) {
        DialogDealSellInput dialogDealSellInput = new DialogDealSellInput();
        dialogDealSellInput.setArguments(bundle);
        return dialogDealSellInput;
    }

    private ImageView imageLeft;
    private EditText inputView;
    private Button commitButton;
    private OnInputCompleteListener listener;
    private ConstraintLayout input_root;
    private TextView dialogTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so initViews sees them; a missing key
        // reads as null for strings and 0 for ints, and with no bundle every field keeps those
        // same defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString(TAG_CONTENT);
            title = bundle.getString(TAG_TITLE);
            hint = bundle.getString(TAG_HINT);
            input_min = bundle.getInt(TAG_INPUT_MIN);
            input_max = bundle.getInt(TAG_INPUT_MAX);
        }
    }

    private String content;
    private String title;
    private String hint;
    private int input_min;
    private int input_max;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_input, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width in pixels less 150, so 1080 becomes 930; the height keeps
        // whatever the window attributes already hold.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.default_corner_10dp));
    }

    private void initViews(View view) {
        input_root = view.findViewById(R.id.input_root);
        imageLeft = view.findViewById(R.id.image_left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        inputView = view.findViewById(R.id.edit_title_input);
        // Caps typed length at input_max characters; if that was left at 0, no character can be
        // entered.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input_max)});
        dialogTitle = view.findViewById(R.id.dialog_title);
        // Each value is applied only when non-empty, so the layout's own text, hint and title
        // remain otherwise.
        if (!TextUtils.isEmpty(content))
            inputView.setText(content);
        if (!TextUtils.isEmpty(hint))
            inputView.setHint(hint);
        if (!TextUtils.isEmpty(title))
            dialogTitle.setText(title);
        commitButton = view.findViewById(R.id.button_commit);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts the characters of the current text, so with input_min 5 a three-character
                // entry shows the toast with 5 and leaves the dialog open.
                if (inputView.getText().length() >= input_min) {
                    // The listener gets the text before the keyboard is hidden and the dialog
                    // dismissed.
                    listener.onInputComplete(inputView.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    dismiss();
                } else
                    Toast.makeText(getActivity(), "您输入的内容少于" + input_min + "个字", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String content);
    }

    public void setListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }
}
