/*
 * The onboarding screen: one row per permission the app asks for; a row's button requests that
 * permission (UiActionCallback kind 4 picks its request code and runs its PermissionRequestAction).
 */
package com.ralbevio.launcher;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.coroutines.PermissionRequestAction;
import app.launcher.coroutines.UiActionCallback;

public class OnboardingActivity extends AppCompatActivity {
    /**
     * All rows are added in onCreate before the adapter is attached; the adapter reads this list
     * by position on every bind.
     */
    public PermissionList permissions = new PermissionList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Notifications appears only on API 33 and later, Storage Access only below API 29; on an
        // API 30 device the list is Display Over Other Apps, Record Audio and App Usage Access.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions.add(new PermissionItem("Notifications Permission", new PermissionRequestAction(9)));
        }
        this.permissions.add(new PermissionItem("Display Over Other Apps", new PermissionRequestAction(6)));
        this.permissions.add(new PermissionItem("Record Audio", new PermissionRequestAction(0)));
        if (Build.VERSION.SDK_INT < 29) {
            this.permissions.add(new PermissionItem("Storage Access", new PermissionRequestAction(7)));
        }
        this.permissions.add(new PermissionItem("App Usage Access", new PermissionRequestAction(8)));
        RecyclerView list = findViewById(R.id.permissionList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return permissions.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches each row itself.
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
                // The empty body is needed only because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.permission_title)).setText(permissions.get(position).label);
                // Each bind creates a new callback and the new click listener replaces the old
                // one, so a recycled row never keeps the request of its previous item.
                UiActionCallback request = new UiActionCallback(OnboardingActivity.this, 4, OnboardingActivity.this);
                // The position is read when the button is clicked, not when the row is bound, so a
                // row that moved since binding still requests its current item.
                holder.itemView.findViewById(R.id.permission_grant_button).setOnClickListener(view ->
                        request.accept(holder.getBindingAdapterPosition()));
            }
        });
        // Continue only closes the screen; it does not check which permissions were granted.
        findViewById(R.id.continueButton).setOnClickListener(view -> finish());
    }
}
