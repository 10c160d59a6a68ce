// Stand-in for the transfer library's item kinds.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
