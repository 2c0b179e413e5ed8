/*
 * A Swing desktop calculator in one frame: a read-only display, a keypad, a strip of operator
 * indicator LEDs and a small toolbar with exit and menu buttons. initComponents creates and lays
 * out every widget and connects each button to a handler. Digit, dot, sign and delete handlers
 * edit the display text. Operator handlers go through signPressed, which folds the shown number
 * into the running value val under the pending operator. The display text is the only store of the
 * current operand, so handlers that compute parse it back with Double.parseDouble and must leave
 * it readable; five fields carry the shared entry state, and '=' and reset return those fields to
 * their startup values.
 */
package rct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Extends JFrame so the calculator is its own top-level window. In the shown code the frame is
 * built inside invokeLater and its fields change only in button handlers, so all of its work runs
 * on the event dispatch thread.
 */
public class Calculator extends JFrame {

    /** Creates new form Calculator */
    public Calculator() {
        
        // Every widget field stays null until initComponents runs, so it must come before the
        // window is shown. The icon and the state fields are already set at this point because
        // field initializers run before the constructor body.
        initComponents();
    
    }
    
    /**
     * Loaded from the classpath beside the rct package when the frame is constructed; it is used
     * only as the frame's window icon.
     */
    private ImageIcon icon=new ImageIcon(getClass().getResource("/rct/calc.jpg"));
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any of them is configured, so the layout code below
        // can refer to any widget whatever order the setup blocks come in.
        buttonGroup1 = new ButtonGroup();
        popup = new JPopupMenu();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        LCDPanel = new JPanel();
        LCD = new JTextField();
        buttons = new JPanel();
        b1 = new JButton();
        b2 = new JButton();
        b4 = new JButton();
        b5 = new JButton();
        b7 = new JButton();
        b8 = new JButton();
        b3 = new JButton();
        b6 = new JButton();
        b9 = new JButton();
        b0 = new JButton();
        bPlus = new JButton();
        bDrob = new JButton();
        bMinus = new JButton();
        bMultiple = new JButton();
        bDot = new JButton();
        bEqual = new JButton();
        bReset = new JButton();
        bDelete = new JButton();
        bSign = new JButton();
        bKvadrat = new JButton();
        bKub = new JButton();
        bKoren = new JButton();
        LEDS = new JPanel();
        rbPlus = new JRadioButton();
        rbMinus = new JRadioButton();
        rbMultip = new JRadioButton();
        rbDrob = new JRadioButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jToolBar1 = new JToolBar();
        bExit = new JButton();
        jRadioButton1 = new JRadioButton();
        // jRadioButton1 is never shown. It joins the operator button group below, and selecting it
        // makes the group deselect whichever operator LED is lit.
        jRadioButton1.setVisible(false);
        bMenuButton = new JButton();

        // The popup holds two items, About and Exit. Only the toolbar menu button opens it.
        jMenuItem2.setText("About");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        popup.add(jMenuItem2);

        jMenuItem3.setText("Exit");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        popup.add(jMenuItem3);

        // Closing the window ends the JVM, the same outcome as the two Exit controls.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("JavaCalculator");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setIconImage(icon.getImage());
        // With resizing off, the size that pack() computes at the end of this method stays fixed.
        setResizable(false);

        LCDPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));

        // The display is read-only, so only the handlers change its text. It starts at "0", which
        // Double.parseDouble can read. Font style 1 is Font.BOLD and 0 is Font.PLAIN, here and on
        // the buttons below.
        LCD.setBackground(new Color(0, 0, 0));
        LCD.setEditable(false);
        LCD.setFont(new Font("Tahoma", 1, 12));
        LCD.setForeground(new Color(51, 255, 0));
        // Trailing alignment keeps numbers right-justified like a pocket calculator, so the newest
        // digit always appears at the right edge.
        LCD.setHorizontalAlignment(SwingConstants.TRAILING);
        LCD.setText("0");

        GroupLayout LCDPanelLayout = new GroupLayout(LCDPanel);
        LCDPanel.setLayout(LCDPanelLayout);
        // The display may shrink to its minimum, prefers 214 pixels and may grow without limit, so
        // it fills the panel's width.
        LCDPanelLayout.setHorizontalGroup(
            LCDPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(LCD, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
        );
        LCDPanelLayout.setVerticalGroup(
            LCDPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(LCD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        buttons.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));

        // The digit buttons differ only in label and handler. setFocusPainted(false) hides the
        // focus ring, and each handler passes a fixed digit to digitPressed.
        b1.setFont(new Font("Tahoma", 1, 12));
        b1.setText("1");
        b1.setFocusPainted(false);
        b1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b1ActPerf(evt);
            }
        });

        b2.setFont(new Font("Tahoma", 1, 12));
        b2.setText("2");
        b2.setFocusPainted(false);
        b2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b2ActPerf(evt);
            }
        });

        b4.setFont(new Font("Tahoma", 1, 12));
        b4.setText("4");
        b4.setFocusPainted(false);
        b4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b4ActPerf(evt);
            }
        });

        b5.setFont(new Font("Tahoma", 1, 12));
        b5.setText("5");
        b5.setFocusPainted(false);
        b5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b5ActPerf(evt);
            }
        });

        b7.setFont(new Font("Tahoma", 1, 12));
        b7.setText("7");
        b7.setFocusPainted(false);
        b7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b7ActPerf(evt);
            }
        });

        b8.setFont(new Font("Tahoma", 1, 12));
        b8.setText("8");
        b8.setFocusPainted(false);
        b8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b8ActPerf(evt);
            }
        });

        b3.setFont(new Font("Tahoma", 1, 12));
        b3.setText("3");
        b3.setFocusPainted(false);
        b3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b3ActPerf(evt);
            }
        });

        b6.setFont(new Font("Tahoma", 1, 12));
        b6.setText("6");
        b6.setFocusPainted(false);
        b6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b6ActPerf(evt);
            }
        });

        b9.setFont(new Font("Tahoma", 1, 12));
        b9.setText("9");
        b9.setFocusPainted(false);
        b9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b9ActPerf(evt);
            }
        });

        b0.setFont(new Font("Tahoma", 1, 12));
        b0.setText("0");
        b0.setFocusPainted(false);
        b0.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                b0ActPerf(evt);
            }
        });

        // Each of the four operator buttons first lights its LED and then calls signPressed with
        // its operator character.
        bPlus.setFont(new Font("Tahoma", 1, 12));
        bPlus.setText("+");
        bPlus.setFocusPainted(false);
        bPlus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bPlusActPerf(evt);
            }
        });

        bDrob.setFont(new Font("Tahoma", 1, 12));
        bDrob.setText("/");
        bDrob.setFocusPainted(false);
        bDrob.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDrobActionPerformed(evt);
            }
        });

        bMinus.setFont(new Font("Tahoma", 1, 12));
        bMinus.setText("-");
        bMinus.setFocusPainted(false);
        bMinus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bMinusActionPerformed(evt);
            }
        });

        bMultiple.setFont(new Font("Tahoma", 1, 12));
        bMultiple.setText("*");
        bMultiple.setFocusPainted(false);
        bMultiple.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bMultipleActionPerformed(evt);
            }
        });

        bDot.setFont(new Font("Tahoma", 1, 12));
        bDot.setText(".");
        bDot.setFocusPainted(false);
        bDot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDotActPerf(evt);
            }
        });

        bEqual.setFont(new Font("Tahoma", 1, 12));
        bEqual.setText("=");
        bEqual.setFocusPainted(false);
        bEqual.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bEqualActPerf(evt);
            }
        });

        bReset.setFont(new Font("Tahoma", 0, 10));
        bReset.setText("Сброс");
        bReset.setFocusPainted(false);
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bResetActionPerformed(evt);
            }
        });

        bDelete.setFont(new Font("Tahoma", 0, 10));
        bDelete.setText("<--");
        bDelete.setFocusPainted(false);
        bDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDeleteActionPerformed(evt);
            }
        });

        bSign.setFont(new Font("Tahoma", 0, 10));
        bSign.setText("+/-");
        bSign.setFocusPainted(false);
        bSign.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSignActionPerformed(evt);
            }
        });

        // The three unary buttons change only the display text and the entry flags, never val or
        // sign.
        bKvadrat.setFont(new Font("Tahoma", 1, 12));
        bKvadrat.setText("x²");
        bKvadrat.setFocusPainted(false);
        bKvadrat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bKvadratActionPerformed(evt);
            }
        });

        bKub.setFont(new Font("Tahoma", 1, 12));
        bKub.setText("x³");
        bKub.setFocusPainted(false);
        bKub.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bKubActionPerformed(evt);
            }
        });

        bKoren.setFont(new Font("Tahoma", 1, 12));
        bKoren.setText("√x");
        bKoren.setFocusPainted(false);
        bKoren.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bKorenActionPerformed(evt);
            }
        });

        GroupLayout buttonsLayout = new GroupLayout(buttons);
        buttons.setLayout(buttonsLayout);
        // Six rows share one column group. The first two rows each hold three digits and an
        // operator. Next, b7 sits above bDot in a shared column, and b0, bEqual and bMultiple sit
        // under b8, b9 and bDrob, with a stretchable gap before bMultiple. The last two rows hold
        // reset, delete and sign, then x², x³ and √x, at fixed preferred widths.
        buttonsLayout.setHorizontalGroup(
            buttonsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(buttonsLayout.createSequentialGroup()
                .addContainerGap()
                .add(buttonsLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(buttonsLayout.createSequentialGroup()
                        .add(b1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(b2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(b3)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bPlus))
                    .add(buttonsLayout.createSequentialGroup()
                        .add(b4)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(b5)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(b6)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bMinus))
                    .add(buttonsLayout.createSequentialGroup()
                        .add(buttonsLayout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(bDot, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(b7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonsLayout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(buttonsLayout.createSequentialGroup()
                                .add(b0)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(bEqual)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(bMultiple))
                            .add(buttonsLayout.createSequentialGroup()
                                .add(b8)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(b9)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(bDrob))))
                    .add(buttonsLayout.createSequentialGroup()
                        .add(bReset, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bDelete, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bSign, GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE))
                    .add(buttonsLayout.createSequentialGroup()
                        .add(bKvadrat, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bKub, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(bKoren, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // These fourteen buttons get one common width. b0 and bDot are not linked; bDot takes b7's
        // width through their shared column.
        buttonsLayout.linkSize(new Component[] {b1, b2, b3, b4, b5, b6, b7, b8, b9, bDrob, bEqual, bMinus, bMultiple, bPlus}, GroupLayout.HORIZONTAL);

        // Rows stack top to bottom in the same order, each aligned on its text baseline. bSign
        // sits beside both the reset/delete row and the power row, top-aligned with Reset. The
        // closing gap prefers 17 pixels but can grow.
        buttonsLayout.setVerticalGroup(
            buttonsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(buttonsLayout.createSequentialGroup()
                .addContainerGap()
                .add(buttonsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(b1)
                    .add(b2)
                    .add(b3)
                    .add(bPlus))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(b4)
                    .add(b5)
                    .add(b6)
                    .add(bMinus))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(b7)
                    .add(b8)
                    .add(b9)
                    .add(bDrob))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(b0)
                    .add(bMultiple)
                    .add(bDot)
                    .add(bEqual))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonsLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(buttonsLayout.createSequentialGroup()
                        .add(buttonsLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(bReset)
                            .add(bDelete))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonsLayout.createParallelGroup(GroupLayout.BASELINE)
                            .add(bKoren)
                            .add(bKub)
                            .add(bKvadrat)))
                    .add(bSign))
                .addContainerGap(17, Short.MAX_VALUE))
        );

        // GridLayout fills row by row, so the four radio buttons added first form the top row and
        // each label added after them sits under the LED for the same operator.
        LEDS.setLayout(new GridLayout(2, 4));

        LEDS.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));

        // Disabled and unfocusable, the LEDs cannot be clicked. Only the operator handlers select
        // them, and the group keeps at most one lit.
        buttonGroup1.add(rbPlus);
        rbPlus.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbPlus.setEnabled(false);
        rbPlus.setFocusable(false);
        rbPlus.setHorizontalAlignment(SwingConstants.CENTER);
        rbPlus.setMargin(new Insets(0, 0, 0, 0));
        LEDS.add(rbPlus);

        buttonGroup1.add(rbMinus);
        rbMinus.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbMinus.setEnabled(false);
        rbMinus.setFocusable(false);
        rbMinus.setHorizontalAlignment(SwingConstants.CENTER);
        rbMinus.setMargin(new Insets(0, 0, 0, 0));
        LEDS.add(rbMinus);

        buttonGroup1.add(rbMultip);
        rbMultip.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbMultip.setEnabled(false);
        rbMultip.setFocusable(false);
        rbMultip.setHorizontalAlignment(SwingConstants.CENTER);
        rbMultip.setMargin(new Insets(0, 0, 0, 0));
        LEDS.add(rbMultip);

        buttonGroup1.add(rbDrob);
        rbDrob.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rbDrob.setEnabled(false);
        rbDrob.setFocusable(false);
        rbDrob.setHorizontalAlignment(SwingConstants.CENTER);
        rbDrob.setMargin(new Insets(0, 0, 0, 0));
        LEDS.add(rbDrob);

        jLabel1.setFont(new Font("Tahoma", 1, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("+");
        LEDS.add(jLabel1);

        jLabel2.setFont(new Font("Tahoma", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("-");
        LEDS.add(jLabel2);

        jLabel3.setFont(new Font("Tahoma", 1, 12));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("*");
        LEDS.add(jLabel3);

        jLabel4.setFont(new Font("Tahoma", 1, 12));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("/");
        LEDS.add(jLabel4);

        // Not floatable, so the toolbar cannot be dragged out and stays in its place at the bottom
        // of the layout.
        jToolBar1.setBorder(BorderFactory.createEtchedBorder());
        jToolBar1.setFloatable(false);

        bExit.setFont(new Font("MS Sans Serif", 0, 10));
        bExit.setText("x");
        bExit.setToolTipText("Exit");
        bExit.setBorderPainted(false);
        bExit.setFocusPainted(false);
        bExit.setMargin(new Insets(0, 0, 0, 0));
        // Equal minimum, maximum and preferred sizes pin the button at 13 by 11 pixels whatever
        // space the toolbar offers.
        bExit.setMaximumSize(new Dimension(13, 11));
        bExit.setMinimumSize(new Dimension(13, 11));
        bExit.setPreferredSize(new Dimension(13, 11));
        bExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExitActionPerformed(evt);
            }
        });
        jToolBar1.add(bExit);

        // Added to the toolbar only so it has a parent. It stays invisible, and
        // bResetActionPerformed and bEqualActPerf select it to turn the operator LEDs off.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setMargin(new Insets(0, 0, 0, 0));
        jToolBar1.add(jRadioButton1);

        bMenuButton.setFont(new Font("Microsoft Sans Serif", 0, 10));
        bMenuButton.setText("o");
        bMenuButton.setToolTipText("Меню");
        bMenuButton.setBorderPainted(false);
        bMenuButton.setFocusPainted(false);
        bMenuButton.setMargin(new Insets(0, 0, 0, 0));
        bMenuButton.setMaximumSize(new Dimension(13, 11));
        bMenuButton.setMinimumSize(new Dimension(13, 11));
        bMenuButton.setPreferredSize(new Dimension(13, 11));
        bMenuButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bMenuButtonActionPerformed(evt);
            }
        });
        jToolBar1.add(bMenuButton);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The display panel, LED strip and keypad share one column. Because that group is not
        // resizable and each child may stretch, all three take the width of the widest. The
        // toolbar spans the full frame width, preferring 239 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, LCDPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, LEDS, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, buttons, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(11, Short.MAX_VALUE))
            .add(jToolBar1, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
        );
        // Vertically the LED strip is held at 34 pixels and the keypad takes any extra height. The
        // toolbar comes last with no gap after it, flush with the bottom edge.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(LCDPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(LEDS, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttons, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jToolBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the frame from the preferred sizes the layouts compute. Since resizing is
        // off, that size is final.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Applies the pending operator to val and the displayed number, shows the result, and makes
     * newSign the new pending operator. Chaining works left to right: 2 + 3 * shows 5.0 with '*'
     * pending. The case ' ' (no pending operator) adds to val, which is 0 after reset or '=', so
     * the first operator press just loads the displayed number. A second operator in a row only
     * replaces the pending one. Double division never throws: a zero divisor gives Infinity or NaN.
     */
    private void signPressed(char newSign){
        // Consecutive operator presses skip the arithmetic. The display still shows the result the
        // previous press stored in val, so computing again would apply it twice: 2 + + would give
        // 4.0. The caller has already lit the new operator's LED.
        if (isSignLast){
            sign = newSign;
            return;
        }
        double result = 0;
        // This relies on the display always holding text Double can read. Double.toString output
        // such as 1.0E10, Infinity or NaN parses back.
        double second = Double.parseDouble(LCD.getText());
        switch (sign){
            case ' ': result = val + second; break;
            case '+': result = val + second; break;
            case '-': result = val - second; break;
            case '*': result = val * second; break;
            case '/': result = val / second; break;
        }
        // The result becomes both the running value and the shown number. isSigned makes the next
        // digit replace it rather than append to it. isDotted is cleared because the next entry
        // starts without a dot, even though a shown result such as 5.0 contains one.
        val = result;
        LCD.setText(Double.toString(result));
        sign = newSign;
        isSigned = true;
        isDotted = false;
        isSignLast = true;
    }
    
    /**
     * Types one digit. A digit replaces the display when isSigned is set or the display is exactly
     * "0", and appends otherwise: "12" then 3 gives "123", while after an operator a shown "5.0"
     * becomes "7" on 7. Typing ends any run of operator presses, so isSignLast is cleared first.
     */
    private void digitPressed(int digit){
        isSignLast = false;
        // Zero is handled separately so leading zeros never build up. With isSigned set, it shows
        // "0" but keeps isSigned true, so a following nonzero digit still replaces it. On a
        // display of "0" it stays "0" and clears isSigned. On "0." it appends, giving "0.0".
        if (digit == 0){
            if (!LCD.getText().equals("0")){
                if (isSigned){       
                    LCD.setText(Integer.toString(digit));        
                } else {        
                    LCD.setText(LCD.getText() + Integer.toString(digit));
                }
            } else {
                LCD.setText("0"); isSigned = false;
            }
        } else {    
            if (isSigned){        
                LCD.setText(Integer.toString(digit));        
                isSigned = false;    
            } else {        
                if (!LCD.getText().equals("0")){
                    LCD.setText(LCD.getText() + Integer.toString(digit));
                } else {
                    LCD.setText(Integer.toString(digit));
                }
            }
        }
    }
    /**
     * Text starting with '-' is left unchanged, so sqrt only ever gets non-negative input here;
     * "2" becomes "1.4142135623730951". charAt(0) has a character to read because the display is
     * never left empty.
     */
    private void bKorenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bKorenActionPerformed
        char firstChar = LCD.getText().charAt(0);
        if (firstChar != '-'){
            double displayed = Double.parseDouble(LCD.getText());
            LCD.setText(Double.toString(Math.sqrt(displayed)));
            // The unary buttons share these flag settings. The result counts as a finished number
            // that the next digit replaces. Clearing isSignLast lets the next operator fold it
            // into val under the pending operator, so 2 + 3 x² = shows 11.0.
            isSigned = true;
            isSignLast = false;
            isDotted = false;
        }
    }//GEN-LAST:event_bKorenActionPerformed

    private void bKubActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bKubActionPerformed
        double displayed = Double.parseDouble(LCD.getText());
        // Cubes the value with two multiplications: "-2" gives -8.0 and "1.5" gives 3.375. val and
        // sign are untouched, so a pending operator still applies to the new value.
        double result = displayed * displayed * displayed;
        LCD.setText(Double.toString(result));
        isSigned = true;
        isSignLast = false;
        isDotted = false;
    }//GEN-LAST:event_bKubActionPerformed

    private void bKvadratActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bKvadratActionPerformed
        double displayed = Double.parseDouble(LCD.getText());
        // "-4" gives 16.0. Very large inputs overflow to Infinity, which Double.toString shows and
        // parseDouble reads back.
        double result = displayed * displayed;
        LCD.setText(Double.toString(result));
        isSigned = true;
        isSignLast = false;
        isDotted = false;
    }//GEN-LAST:event_bKvadratActionPerformed

    /**
     * Toggles a leading minus on the text instead of negating a parsed number, so "5" becomes "-5"
     * and "-5" becomes "5". isSigned is kept, so the next digit still replaces a negated result.
     * Clearing isSignLast lets the next operator use the negated value: 2 + +/- * computes 2.0 +
     * -2.0 and shows 0.0.
     */
    private void bSignActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSignActionPerformed
        String displayed = LCD.getText();
        isSignLast = false;
        char firstChar = displayed.charAt(0);
        if (firstChar == '-'){
            LCD.setText(displayed.substring(1));
        } else {
            LCD.setText('-'+displayed);
        }
    }//GEN-LAST:event_bSignActionPerformed

    /**
     * isSigned is left as it is, so after deleting from a result shown after an operator, the next
     * digit still replaces the whole display.
     */
    private void bDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDeleteActionPerformed
        // Removing the last character of a one-character display would leave it empty, which
        // charAt(0) and the parsers elsewhere cannot handle, and of "-5" a lone "-", which the
        // parsers cannot handle either. "0" is shown instead.
        isSignLast = false;
        // The trailing dot is about to be removed, so isDotted is cleared to allow typing a dot
        // again: "3." becomes "3".
        if (LCD.getText().endsWith(".")){
            isDotted = false;
        }
        // The pattern -?. matches exactly one character with an optional leading minus, such as
        // "7" or "-7". Longer text loses its last character, so "12.5" becomes "12.".
        if (!LCD.getText().matches("-?.")){
            LCD.setText(LCD.getText().substring(0, LCD.getText().length() - 1));
        } else {
            LCD.setText("0");
        }
    }//GEN-LAST:event_bDeleteActionPerformed

    /**
     * A new About object is created each time the menu item is chosen, with this frame passed to
     * it.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        About ab = new About(this,true);
        ab.setVisible(true);
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Hides the frame, releases its window resources, then ends the JVM with status 0.
     */
    private void bExitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExitActionPerformed
        setVisible(false);
        dispose();
        System.exit(0);
    }//GEN-LAST:event_bExitActionPerformed

    /**
     * The same shutdown as bExitActionPerformed, reached from the popup's Exit item.
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        setVisible(false);
        dispose();
        System.exit(0);
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void bMenuButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bMenuButtonActionPerformed
        // Opens the popup 5 pixels right of and 5 pixels below the menu button's top-left corner.
        popup.show(bMenuButton, 5, 5);
    }//GEN-LAST:event_bMenuButtonActionPerformed

    /**
     * Restores the exact startup state of the five fields declared at the end of the class.
     */
    private void bResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bResetActionPerformed
        LCD.setText("0");
        sign = ' ';
        isSigned = true;    
        val = 0;
        isDotted = false;
        isSignLast = false;
        // Selecting the hidden group member makes the ButtonGroup deselect the lit operator LED.
        // isSigned set to true above means the first digit then replaces the "0".
        jRadioButton1.setVisible(false);
        jRadioButton1.setSelected(true);
    }//GEN-LAST:event_bResetActionPerformed

    /**
     * The LED is selected before signPressed runs, so it also follows an operator that signPressed
     * only swaps in when it returns early.
     */
    private void bMultipleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bMultipleActionPerformed
        rbMultip.setSelected(true);
        signPressed('*');
    }//GEN-LAST:event_bMultipleActionPerformed

    private void bDrobActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDrobActionPerformed
        rbDrob.setSelected(true);
        signPressed('/');
    }//GEN-LAST:event_bDrobActionPerformed

    private void bMinusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bMinusActionPerformed
        rbMinus.setSelected(true);
        signPressed('-');
    }//GEN-LAST:event_bMinusActionPerformed

    private void bPlusActPerf(ActionEvent evt) {//GEN-FIRST:event_bPlusActPerf
        rbPlus.setSelected(true);
        signPressed('+');
    }//GEN-LAST:event_bPlusActPerf

    /**
     * Applies the pending operator once, as signPressed does, but shows the result without storing
     * it. val goes back to 0 and sign to ' ', so a later operator loads the shown result through
     * the ' ' case. For 7 - 2 =, the '-' press stored 7.0 in val and '=' shows 5.0; pressing '='
     * again computes 0 + 5.0 and leaves 5.0.
     */
    private void bEqualActPerf(ActionEvent evt) {//GEN-FIRST:event_bEqualActPerf
        double result = 0;
        double second = Double.parseDouble(LCD.getText());
        // isSignLast is not checked here, so '=' right after an operator uses the shown result as
        // the second operand: 2 + = gives 4.0.
        switch (sign){
            case ' ': result = val + second; break;
            case '+': result = val + second; break;
            case '-': result = val - second; break;
            case '*': result = val * second; break;
            case '/': result = val / second; break;
        }
        LCD.setText(Double.toString(result));
        sign = ' ';
        isSigned = true;    
        val = 0;
        isDotted = false;
        isSignLast = false;
        // Selecting the hidden member turns off the operator LED, matching sign being reset to '
        // '.
        jRadioButton1.setSelected(true);
    }//GEN-LAST:event_bEqualActPerf

    /**
     * The digit handlers only pass a constant; all entry rules live in digitPressed.
     */
    private void b0ActPerf(ActionEvent evt) {//GEN-FIRST:event_b0ActPerf
        digitPressed(0);
    }//GEN-LAST:event_b0ActPerf

    /**
     * When isSigned is set, starts a new entry as "0.", so after an operator the keys . then 5
     * give "0.5". Otherwise it appends a dot only if the entry has none yet: "12" becomes "12."
     * and a second press is ignored.
     */
    private void bDotActPerf(ActionEvent evt) {//GEN-FIRST:event_bDotActPerf
        isSignLast = false;
        if (isSigned){
            LCD.setText("0.");
            isDotted = true;
            isSigned = false;
        } else {
            if (!isDotted){
                LCD.setText(LCD.getText() + ".");
                isDotted = true;
                isSigned = false;
            }
        }
    }//GEN-LAST:event_bDotActPerf

    private void b9ActPerf(ActionEvent evt) {//GEN-FIRST:event_b9ActPerf
        digitPressed(9);
    }//GEN-LAST:event_b9ActPerf

    private void b8ActPerf(ActionEvent evt) {//GEN-FIRST:event_b8ActPerf
        digitPressed(8);
    }//GEN-LAST:event_b8ActPerf

    private void b7ActPerf(ActionEvent evt) {//GEN-FIRST:event_b7ActPerf
        digitPressed(7);
    }//GEN-LAST:event_b7ActPerf

    private void b6ActPerf(ActionEvent evt) {//GEN-FIRST:event_b6ActPerf
        digitPressed(6);
    }//GEN-LAST:event_b6ActPerf

    private void b5ActPerf(ActionEvent evt) {//GEN-FIRST:event_b5ActPerf
        digitPressed(5);
    }//GEN-LAST:event_b5ActPerf

    private void b4ActPerf(ActionEvent evt) {//GEN-FIRST:event_b4ActPerf
        digitPressed(4);
    }//GEN-LAST:event_b4ActPerf

    private void b3ActPerf(ActionEvent evt) {//GEN-FIRST:event_b3ActPerf
        digitPressed(3);
    }//GEN-LAST:event_b3ActPerf

    private void b2ActPerf(ActionEvent evt) {//GEN-FIRST:event_b2ActPerf
        digitPressed(2);
    }//GEN-LAST:event_b2ActPerf

    private void b1ActPerf(ActionEvent evt) {//GEN-FIRST:event_b1ActPerf
        digitPressed(1);
    }//GEN-LAST:event_b1ActPerf
    
    /**
     * @param args командная строка
     */
    public static void main(String args[]) {
        // invokeLater queues the frame's creation on the event dispatch thread, where Swing
        // expects component work to happen; main returns right after queuing it.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new Calculator().setVisible(true);
            }
        });
    }
    /**
     * When true, the next digit or dot starts a new entry instead of extending the display. It is
     * true at startup and after operators, '=', reset and the unary buttons. A nonzero digit, a
     * dot, or 0 on a display of "0" clears it.
     */
    private boolean isSigned = true;
    /**
     * True while the current entry already holds a typed dot, which blocks a second one.
     * Operators, '=', reset and the unary buttons clear it, and so does deleting a trailing dot.
     */
    private boolean isDotted = false;
    /**
     * True right after an operator, until the display takes a new operand or '=' or reset is
     * pressed.
     */
    private boolean isSignLast = false;
    /**
     * The pending operator. The shown code only ever assigns ' ', '+', '-', '*' or '/'; ' ' means
     * none, and in that case the next calculation adds the display to val.
     */
    private char sign = ' ';
    /**
     * The running left operand, built by signPressed. It is 0 at startup and after '=' or reset,
     * which is why the ' ' case loads the display unchanged.
     */
    private double val = 0;
    // Variables declaration//GEN-BEGIN:variables
    private JTextField LCD;
    private JPanel LCDPanel;
    private JPanel LEDS;
    private JButton b0;
    private JButton b1;
    private JButton b2;
    private JButton b3;
    private JButton b4;
    private JButton b5;
    private JButton b6;
    private JButton b7;
    private JButton b8;
    private JButton b9;
    private JButton bDelete;
    private JButton bDot;
    private JButton bDrob;
    private JButton bEqual;
    private JButton bExit;
    private JButton bKoren;
    private JButton bKub;
    private JButton bKvadrat;
    private JButton bMenuButton;
    private JButton bMinus;
    private JButton bMultiple;
    private JButton bPlus;
    private JButton bReset;
    private JButton bSign;
    /**
     * Holds the four operator LEDs plus the hidden jRadioButton1, so at most one operator ever
     * shows as selected.
     */
    private ButtonGroup buttonGroup1;
    private JPanel buttons;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JRadioButton jRadioButton1;
    private JToolBar jToolBar1;
    private JPopupMenu popup;
    private JRadioButton rbDrob;
    private JRadioButton rbMinus;
    private JRadioButton rbMultip;
    private JRadioButton rbPlus;
    // End of variables declaration//GEN-END:variables
    
}
