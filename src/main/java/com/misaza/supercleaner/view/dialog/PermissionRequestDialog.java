/*
 * A dialog built by newInstance from a serialisable list of PermissionItem, with one text line per
 * item. The policy links open TermServicesActivity; disagreeing dismisses and finishes the host
 * activity without calling either listener. Agreeing gathers every item's permission strings,
 * reports to the dialog listener, and then either dismisses or starts a runtime request. That
 * request's answer arrives in onRequestPermissionsResult, which dismisses and forwards it to the
 * PermissionCallback. A cancel reports onDismiss.
 */
package com.misaza.supercleaner.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.base_module.PermissionCallback;
import com.misaza.cleaner.R;
import com.misaza.supercleaner.AppConfig;
import com.misaza.supercleaner.bean.PermissionItem;
import com.misaza.supercleaner.view.activity.TermServicesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run dialog: the user agreement with links to the policies, and the permissions the app
 * asks for. Agreeing requests those permissions and answers through the callbacks; disagreeing
 * leaves the app.
 */
public class PermissionRequestDialog extends DialogFragment {
    /**
     * The request code is the only check onRequestPermissionsResult makes before treating a result
     * as its own.
     */
    private static final int REQUEST_CODE = 0x200;
    private PermissionCallback permissionCallback;
    private OnPermissionDialogListener dialogListener;
    private ArrayList<PermissionItem> items;

    public static PermissionRequestDialog newInstance(ArrayList<PermissionItem> items, boolean cancelable) {
        Bundle args = new Bundle();
        // The list travels in the arguments as a Serializable, and onCreateView reads it back from
        // there.
        args.putSerializable("items", items);
        PermissionRequestDialog dialog = new PermissionRequestDialog();
        dialog.setArguments(args);
        // With cancelable false, back and outside touches do not close the dialog, so onCancel is
        // not reached that way. Only the buttons close it.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void setDialogListener(OnPermissionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is kept in a field because agree reads it again when the user confirms.
        items = (ArrayList<PermissionItem>) getArguments().getSerializable("items");
        View view = inflater.inflate(R.layout.dialog_permission_request, container, false);
        LinearLayout itemContainer = view.findViewById(R.id.llt_permissions);
        for (PermissionItem item : items) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.name + ": " + item.description);
            itemContainer.addView(itemView);
        }
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(AppConfig.privacyUrl, R.string.privacy_policy);
            }
        });
        view.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(AppConfig.userAgreementUrl, R.string.user_agreement);
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
        return view;
    }

    private void openPage(String url, int titleId) {
        TermServicesActivity.start(getActivity(), url, getString(titleId));
    }

    /**
     * With nothing to ask for, the agreement itself is the user's answer; otherwise the answer
     * comes from the permission request.
     */
    private void agree() {
        // Permission strings are concatenated in item order, and duplicates across items are kept.
        // If every item has an empty permissions list, the result is empty and onConfirm(true)
        // follows.
        List<String> permissions = new ArrayList<>();
        for (PermissionItem item : items) {
            permissions.addAll(item.permissions);
        }
        if (dialogListener != null) {
            dialogListener.onConfirm(permissions.isEmpty());
        }
        if (permissions.isEmpty()) {
            dismiss();
        } else {
            // Calling the fragment's own requestPermissions routes the system's answer back to
            // this fragment's onRequestPermissionsResult.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The dialog closes before the callback runs, whatever was granted.
        dismiss();
        if (permissionCallback != null) {
            PermissionCallback.answer(permissionCallback, permissions, grantResults);
        }
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    public interface OnPermissionDialogListener {
        void onConfirm(boolean isUserAction);

        void onDismiss();
    }
}
