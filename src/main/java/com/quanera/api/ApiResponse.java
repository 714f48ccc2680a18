/*
 * Marker type for parsed replies; callbacks narrow it with instanceof checks.
 */
package com.quanera.api;

public interface ApiResponse {
}
