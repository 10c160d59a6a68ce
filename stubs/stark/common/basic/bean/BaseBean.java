// Stand-in for the library's base bean: the common supertype of the app's beans.
package stark.common.basic.bean;

public class BaseBean {
}
