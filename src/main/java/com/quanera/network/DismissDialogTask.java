/*
 * Closes the request's loading dialog when run; onTimeout posts it to the UI thread. The checks
 * skip a dialog that is absent or already closed by a reply.
 */
package com.quanera.network;

class DismissDialogTask implements Runnable {
    final RequestManager requestManager;

    DismissDialogTask(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public void run() {
        if (requestManager.progressDialog != null && requestManager.progressDialog.isShowing()) {
            requestManager.progressDialog.dismiss();
        }
    }
}
