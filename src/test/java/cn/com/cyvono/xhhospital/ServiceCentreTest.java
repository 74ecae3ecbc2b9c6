/*
 * Checks the personal service centre reached from the home grid's fifth row. Each of its four
 * tiles fetches one record and shows it in a ConfirmDialog, whose positive button closes it. popup
 * clicks a tile, waits for that dialog, closes it and returns its message view, whose text can
 * still be read after the dialog is dismissed. User 1001 has all four records. User 1004 has a
 * housing fund account but no bonus card or tax record, so 1004 also exercises the refusal toasts.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.PersonalServiceCenterActivity;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: the personal service centre's four lookups (D6a-D6d), from the home grid. */
public class ServiceCentreTest extends AppTest {

    /** Logs in, opens the home grid (tab 3) and taps the service centre row. */
    static PersonalServiceCenterActivity centre(String user, String password) {
        MainActivity main = home(user, password);
        click(main, R.id.row_five);
        return next(main, PersonalServiceCenterActivity.class);
    }

    /** Taps the tile, waits for the popup, checks that its button closes it and returns what it showed. */
    static TextView popup(PersonalServiceCenterActivity a, int tile) {
        click(a, tile);
        // The result dialog appears only after the request is answered, so the wait is for a
        // ConfirmDialog and not just any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView message = popup.findViewById(R.id.message);
        popup.findViewById(R.id.button_positive).performClick();
        assertFalse(popup.isShowing());
        return message;
    }

    @Test
    public void reimbursementBankCard() {
        assertEquals("中国工商银行 6222 0210 0112 3456 789", popup(centre("1001", "123456"), R.id.layout_one).getText().toString());
    }

    @Test
    public void bonusBankCard() {
        assertEquals("中国建设银行 6217 0012 3400 5678 901", popup(centre("1001", "123456"), R.id.layout_two).getText().toString());
    }

    @Test
    public void housingFundAccount() {
        assertEquals("310100987654321", popup(centre("1004", "222222"), R.id.layout_three).getText().toString());
    }

    @Test
    public void valueAddedTax() {
        TextView message = popup(centre("1001", "123456"), R.id.layout_four);
        assertEquals("纳税人：张伟\n所属期间：2026年1月-2026年11月\n劳务收入：24000.00元\n征收率：3%\n应纳税额：720.00元\n已缴税额：720.00元",
                message.getText().toString());
        // Only the horizontal bits of the gravity are compared. The multi-line tax text must be
        // left-aligned, whatever its vertical gravity.
        assertEquals(Gravity.LEFT, message.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void refusalsAndNoServer() {
        PersonalServiceCenterActivity a = centre("1004", "222222");
        click(a, R.id.layout_two);
        waitFor(() -> ShadowToast.showedToast("未查询到您的奖金银行卡信息"));
        click(a, R.id.layout_four);
        waitFor(() -> ShadowToast.showedToast("未查询到您的增值税信息"));
        // flag 168: the handler toasts the message and hands on a failure, which closes the loading box
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        serverDown();
        click(a, R.id.layout_one);
        // loaded waits for the failed request to finish before the toast is read.
        loaded(a);
        assertEquals("网络错误", toast());
    }
}
