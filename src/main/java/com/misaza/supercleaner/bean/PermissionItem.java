package com.misaza.supercleaner.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the permission dialog: what it is called, why it is asked for, and the
 * permissions it stands for.
 */
public class PermissionItem implements Serializable {
    public final String name;
    public final String description;
    public final ArrayList<String> permissions;

    public PermissionItem(String name, String description, List<String> permissions) {
        this.name = name;
        this.description = description;
        this.permissions = new ArrayList<>(permissions);
    }
}
