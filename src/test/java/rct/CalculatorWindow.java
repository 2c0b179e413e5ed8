package rct;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Test helper. Starts the calculator through Calculator.main and works its window as a user does:
 * buttons are found by their text in the component tree and clicked on the event dispatch thread.
 */
final class CalculatorWindow {

    final Calculator frame;

    CalculatorWindow() throws Exception {
        Calculator.main(new String[0]);
        // main queues the construction, so this runs after the window is shown.
        frame = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Calculator && f.isShowing()) {
                    return (Calculator) f;
                }
            }
            return null;
        });
    }

    /** Clicks the buttons or menu items with these texts, in order. */
    void press(String... texts) throws Exception {
        for (String text : texts) {
            onEdt(() -> {
                find(AbstractButton.class, text).doClick();
                return null;
            });
        }
    }

    String display() throws Exception {
        return onEdt(() -> find(JTextField.class, null).getText());
    }

    /**
     * The operator whose LED is on, or "" when none is. Each LED sits four grid cells before the
     * label that names it.
     */
    String led() throws Exception {
        return onEdt(() -> {
            for (String op : new String[] {"+", "-", "*", "/"}) {
                JLabel label = find(JLabel.class, op);
                Container leds = label.getParent();
                int index = Arrays.asList(leds.getComponents()).indexOf(label);
                if (((AbstractButton) leds.getComponent(index - 4)).isSelected()) {
                    return op;
                }
            }
            return "";
        });
    }

    /** The showing dialog owned by the calculator, or null. */
    JDialog dialog() throws Exception {
        return onEdt(() -> {
            for (Window w : frame.getOwnedWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            return null;
        });
    }

    /** Searches the calculator and its showing popups and dialogs. Call on the event dispatch thread. */
    <T extends Component> T find(Class<T> type, String text) {
        T found = find(frame, type, text);
        for (Window w : frame.getOwnedWindows()) {
            if (found == null && w.isShowing()) {
                found = find(w, type, text);
            }
        }
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " \"" + text + "\"");
        }
        return found;
    }

    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            String shown = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                    : c instanceof JLabel ? ((JLabel) c).getText() : null;
            if (type.isInstance(c) && (text == null || text.equals(shown))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        EventQueue.invokeAndWait(future);
        return future.get();
    }
}
