// Stand-in for Luban (top.zibin:Luban, not served): the members ObservableUtils calls.
package top.zibin.luban;

public interface CompressionPredicate {
    /** @return true when the file at this path is to be compressed */
    boolean apply(String path);
}
