// Stand-in for the library's file type constants: the kinds of file the transfer screens send.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
