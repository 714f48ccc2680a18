/*
 * Holds one email and new-password pair from JSON. It is typed as ApiResponse and is also the
 * element type of NewPassword's data list.
 */
package com.quanera.pojo;

import com.quanera.api.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewPasswordData implements ApiResponse, Serializable {
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Not transient, so this value is written out with the rest of the object whenever an instance
     * goes through Java serialization.
     */
    @SerializedName("newpassword")
    @Expose
    private String newpassword;

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The newpassword
     */
    public String getNewpassword() {
        return newpassword;
    }

    /**
     * @param newpassword The newpassword
     */
    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
