/*
 * Declares one callback that receives a code string and a name string.
 */
package top.torrovio.rentalandsalescenter.interfaces;

public interface ClickCall {
    void onClick(String code, String name);
}
