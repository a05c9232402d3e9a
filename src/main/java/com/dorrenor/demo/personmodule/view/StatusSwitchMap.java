/*
 * Provides lookup tables that turn WithdrawStatusView.STATUS constants into case numbers, built
 * once when the class loads.
 */
package com.dorrenor.demo.personmodule.view;

public final class StatusSwitchMap {
    /**
     * Each of the three arrays is sized by STATUS.values(), so any ordinal indexes in range. Each
     * maps unknow to 1, error to 2 and successed to 3; any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS = new int[WithdrawStatusView.STATUS.values().length];
    public static final int[] $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$;
    public static final int[] $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$$;

    static {
        // Example: a status of error reads index error.ordinal() and yields 2.
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS[WithdrawStatusView.STATUS.unknow.ordinal()] = 1;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS[WithdrawStatusView.STATUS.error.ordinal()] = 2;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS[WithdrawStatusView.STATUS.successed.ordinal()] = 3;
        // The second and third tables are assigned here, after the first is filled, and their
        // contents match the first.
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$ = new int[WithdrawStatusView.STATUS.values().length];
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$[WithdrawStatusView.STATUS.unknow.ordinal()] = 1;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$[WithdrawStatusView.STATUS.error.ordinal()] = 2;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$[WithdrawStatusView.STATUS.successed.ordinal()] = 3;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$$ = new int[WithdrawStatusView.STATUS.values().length];
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$$[WithdrawStatusView.STATUS.unknow.ordinal()] = 1;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$$[WithdrawStatusView.STATUS.error.ordinal()] = 2;
        $SwitchMap$com$skio$demo$personmodule$view$WithdrawStatusView$STATUS$$[WithdrawStatusView.STATUS.successed.ordinal()] = 3;
    }
}
