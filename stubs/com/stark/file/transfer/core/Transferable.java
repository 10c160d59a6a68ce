// Stand-in for the transfer library's item type: anything the sender can queue and the receiver hands back.
package com.stark.file.transfer.core;

public interface Transferable {

    TransferableType getTransferType();
}
