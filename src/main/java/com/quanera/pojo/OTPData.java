package com.quanera.pojo;

import java.io.Serializable;

/**
 * One item of OTP.data. Nothing reads its contents, so it maps no keys.
 */
public class OTPData implements Serializable {
}
