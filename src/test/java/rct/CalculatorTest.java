/*
 * Starts a fresh calculator for each test through CalculatorWindow and checks it from the outside.
 * Buttons and menu items are pressed by their text, and the text field and the lit operator LED
 * are read back on the event dispatch thread. The checks cover the About dialog, digit and dot
 * entry, chained operators, equals, reset, delete, sign, powers and square root.
 */
package rct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CalculatorTest {

    private CalculatorWindow calc;

    @Before
    public void start() throws Exception {
        // The constructor calls Calculator.main and returns only once the frame is showing, so
        // every test begins at "0".
        calc = new CalculatorWindow();
    }

    @After
    public void close() throws Exception {
        // Disposal runs on the event dispatch thread so that Swing is only touched there, and the
        // window does not carry over into the next test.
        CalculatorWindow.onEdt(() -> {
            calc.frame.dispose();
            return null;
        });
    }

    @Test
    public void startsWithTitleZeroAndIcon() throws Exception {
        assertEquals("JavaCalculator", calc.frame.getTitle());
        assertEquals("0", calc.display());
        assertNotNull(calc.frame.getIconImage());
    }

    @Test
    public void menuOpensModalAboutThatOkCloses() throws Exception {
        calc.press("o");
        // The modal dialog blocks this click until OK, so it is queued and OK is pressed from here.
        EventQueue.invokeLater(() -> calc.find(AbstractButton.class, "About").doClick());
        JDialog about = null;
        // Polls at most 50 times at 100 ms, giving the dialog about five seconds to appear before
        // the assertion fails.
        for (int i = 0; i < 50 && about == null; i++) {
            Thread.sleep(100);
            about = calc.dialog();
        }
        assertNotNull("About is showing", about);
        assertTrue(about.isModal());
        assertEquals("About", about.getTitle());
        assertNotNull(CalculatorWindow.find(about, JLabel.class, "JavaCalculator"));
        // OK hides and then disposes the dialog, so once press returns it is no longer showing.
        calc.press("OK");
        assertFalse(about.isShowing());
    }

    @Test
    public void digitsDropLeadingZerosAndAppend() throws Exception {
        calc.press("0", "0", "7");
        assertEquals("7", calc.display());
        calc.press("1");
        assertEquals("71", calc.display());
    }

    @Test
    public void dotOncePerEntryAndStartsZeroAfterOperator() throws Exception {
        calc.press("1", ".", "5", ".");
        assertEquals("1.5", calc.display());
        calc.press("+", ".");
        assertEquals("0.", calc.display());
    }

    @Test
    public void operatorsChainLeftToRightWithTheirLeds() throws Exception {
        // Operators apply left to right: 2 + 3 is applied when * is pressed, giving 5.0, and then
        // 5 * 4 gives 20.0 when - is pressed.
        calc.press("2", "+", "3", "*");
        assertEquals("5.0", calc.display());
        assertEquals("*", calc.led());
        calc.press("4", "-");
        assertEquals("20.0", calc.display());
        assertEquals("-", calc.led());
        // A second operator in a row only replaces the pending one.
        calc.press("+", "-");
        assertEquals("20.0", calc.display());
        assertEquals("-", calc.led());
        // 20 - 8 gives 12.0, and 12 / 0 is double division, so it shows Infinity rather than
        // failing.
        calc.press("8", "/");
        assertEquals("12.0", calc.display());
        assertEquals("/", calc.led());
        calc.press("0", "+");
        assertEquals("Infinity", calc.display());
        assertEquals("+", calc.led());
    }

    @Test
    public void equalsAppliesAndClearsThePendingOperator() throws Exception {
        calc.press("6", "*", "7", "=");
        assertEquals("42.0", calc.display());
        // An empty string means no LED is selected.
        assertEquals("", calc.led());
        calc.press("=");
        assertEquals("42.0", calc.display());
    }

    @Test
    public void resetClearsDisplayLedAndPendingOperator() throws Exception {
        calc.press("5", "+", "3", "Сброс");
        assertEquals("0", calc.display());
        assertEquals("", calc.led());
        calc.press("4", "+");
        // If the + from before the reset were still pending, this would show 5 + 4 = 9.0 rather
        // than 4.0.
        assertEquals("4.0", calc.display());
    }

    @Test
    public void deleteDropsTheLastCharacterDownToZero() throws Exception {
        calc.press("1", "2", "3", "<--");
        assertEquals("12", calc.display());
        calc.press("<--", "<--");
        assertEquals("0", calc.display());
        // 5 with its sign toggled is "-5", and one delete leaves 0 rather than a bare minus sign.
        calc.press("5", "+/-", "<--");
        assertEquals("0", calc.display());
    }

    @Test
    public void signToggles() throws Exception {
        calc.press("5", "+/-");
        assertEquals("-5", calc.display());
        calc.press("+/-");
        assertEquals("5", calc.display());
    }

    @Test
    public void powersAndRootStartANewEntryThatTakesADot() throws Exception {
        // Each function result starts a new entry, so the 2 typed after 9.0 replaces it. The final
        // 2.5 shows that a dot is accepted after √x.
        calc.press("3", ".", "0", "x²");
        assertEquals("9.0", calc.display());
        calc.press("2", ".", "0", "x³");
        assertEquals("8.0", calc.display());
        calc.press("1", "6", ".", "0", "√x");
        assertEquals("4.0", calc.display());
        calc.press("2", ".", "5");
        assertEquals("2.5", calc.display());
    }

    @Test
    public void rootIsAnOperandAndLeavesNegativesAlone() throws Exception {
        // √x acts on the current entry, so 9 + √16 is 9 + 4, which gives 13.0.
        calc.press("9", "+", "1", "6", "√x", "=");
        assertEquals("13.0", calc.display());
        calc.press("+/-", "√x");
        assertEquals("-13.0", calc.display());
    }
}
