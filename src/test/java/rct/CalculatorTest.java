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
        calc = new CalculatorWindow();
    }

    @After
    public void close() throws Exception {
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
        for (int i = 0; i < 50 && about == null; i++) {
            Thread.sleep(100);
            about = calc.dialog();
        }
        assertNotNull("About is showing", about);
        assertTrue(about.isModal());
        assertEquals("About", about.getTitle());
        assertNotNull(CalculatorWindow.find(about, JLabel.class, "JavaCalculator"));
        calc.press("OK");
        assertFalse(about.isShowing());
    }
}
