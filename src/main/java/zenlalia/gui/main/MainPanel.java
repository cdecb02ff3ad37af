/*
 * Builds the simulator's main window around a ProcessorModel and routes every menu command to that
 * model, its core and a set of view panels. The constructor keeps the model's core, creates the
 * menus and layout in initComponents, then initOthers fills the placeholder panels with pipeline,
 * memory, register and source views and builds three hidden dialogs. Compilation parses the source
 * text into the core's data and the model. The run items start a Stepping object, and any running
 * Stepping is ended through endStepping before a new one starts. Most state changes finish with
 * callRepaint, which reloads the views and the cycle counter. After a locale change,
 * menuLocalisation rewrites every caption.
 */
package zenlalia.gui.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import zenlalia.Label;
import zenlalia.MemoryException;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.ProcessorCore;
import zenlalia.gui.BorderPanel;
import zenlalia.gui.DrawLabels;
import zenlalia.gui.DrawRegisters;
import zenlalia.gui.File2String;
import zenlalia.gui.FileChooserPanel;
import zenlalia.gui.Localisation;
import zenlalia.gui.MemoryPanel;
import zenlalia.gui.MemoryPopup;
import zenlalia.gui.PausaPanel;
import zenlalia.gui.PipelineProperties;
import zenlalia.gui.PipelinesPanel;
import zenlalia.gui.SourcePanel;
import zenlalia.gui.Stepping;
import zenlalia.instructions.isa.configurations.ProcessorModel;
import zenlalia.instructions.isa.configurations.VliwDSP2Way;

/**
 * A main class for starting a simulator with GUI.
 *
 */
public class MainPanel extends javax.swing.JFrame {

    /**
     * The simulated processor configuration. Compilation parses into it, the run and step handlers
     * call executeStep and reset on it, and the go-to handler looks labels up in its label set.
     */
    private ProcessorModel model;

    /**
     * Taken once from the model in the constructor. The run, step and statistics handlers return
     * early when it is null. compilation does not read this field; it asks the model for its core
     * again.
     */
    private ProcessorCore core;

    JPanel p2;

    /**
     * An open file and a save file component.
     */
    private FileChooserPanel fileOpen;

    /**
     * A draw a few pipelines. @see PipelinesPanel
     *
     */
    private PipelinesPanel drawPipelines;

    /**
     * A draw memory. @see MemoryPanel
     *
     */
    private MemoryPanel drawMemory;

    /**
     * A draw general registers.
     */
    private DrawRegisters drawRegisters;

    /**
     * A source panel.
     */
    private SourcePanel sourcePanel;

    /**
     * A stepping. @see Stepping
     */
    private Stepping stepping;

    /**
     * Dialog shown only in step-by-step mode and bound to the current Stepping; endStepping hides
     * it again.
     */
    private PausaPanel pausa;

    /**
     * A data label.
     */
    private DrawLabels drawLabels;

    /**
     * Dialog opened from the schema menu item. menuLocalisation asks it to update its language.
     */
    private PipelineProperties pipelineProperties;

    /**
     * Creates new main panel & main form
     * @param procModel
     */
    public MainPanel(ProcessorModel procModel) {
        this.model = procModel;
        // The core must be stored before initOthers runs, because the SourcePanel is built from
        // this field.
        this.core = procModel.getProcessorCore();
        // Creates all Swing fields, which initOthers then fills and configures, so the order of
        // these two calls matters.
        initComponents();
        initOthers();   // vytvořit panely; nastavit nějaké vlastnosti
        // Can only run after initOthers, because it touches the register, source and label views
        // created there.
        callRepaint();  // překreslit panely
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Every component is created first so the anonymous listeners and the layout code below
        // can refer to any of them.
        jPanel1 = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        jStatusLabel = new javax.swing.JLabel();
        jCounter = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenuFile = new javax.swing.JMenu();
        jMenuNew = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jMenuOpen = new javax.swing.JMenuItem();
        jMenuSave = new javax.swing.JMenuItem();
        jMenuSaveAs = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMenuEnd = new javax.swing.JMenuItem();
        jMenuEdit = new javax.swing.JMenu();
        jMenuUndo = new javax.swing.JMenuItem();
        jMenuRedo = new javax.swing.JMenuItem();
        jSeparator6 = new javax.swing.JSeparator();
        jMenuCut = new javax.swing.JMenuItem();
        jMenuCopy = new javax.swing.JMenuItem();
        jMenuPaste = new javax.swing.JMenuItem();
        jMenuConfigure = new javax.swing.JMenu();
        jMenuSelectProcessor = new javax.swing.JMenuItem();
        jMenuRun = new javax.swing.JMenu();
        jMenuCompilation = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMenuGo = new javax.swing.JMenuItem();
        jMenuGoTo = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jMenuOneStep = new javax.swing.JMenuItem();
        jMenuStepByStep = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jMenuPauza = new javax.swing.JMenuItem();
        jMenuStop = new javax.swing.JMenuItem();
        jMenuMemory = new javax.swing.JMenu();
        jMenuGoToAddress = new javax.swing.JMenuItem();
        jMenuLabelAddress = new javax.swing.JMenuItem();
        jMenuRegisters = new javax.swing.JMenu();
        jMenuResetAllRegisters = new javax.swing.JMenuItem();
        jMenuHelp = new javax.swing.JMenu();
        jMenuAbout = new javax.swing.JMenuItem();
        jMenuSchema = new javax.swing.JMenuItem();
        jMenuStatistics = new javax.swing.JMenu();
        jMenuNops = new javax.swing.JMenuItem();
        jMenuUsage = new javax.swing.JMenuItem();
        jMenuLanguage = new javax.swing.JMenu();
        jMenuCz = new javax.swing.JMenuItem();
        jMenuEn = new javax.swing.JMenuItem();

        // Closing the frame with the window button ends the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Replaced by setMainWindowTitle during initOthers.
        setTitle("VLIW DLX simulator");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // The hard-coded border titles and texts set in this method are overwritten by
        // menuLocalisation, which initOthers calls.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Pipeliny"));
        // A mouse press on the pipeline area does nothing but trigger a full refresh through
        // callRepaint.
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel1MousePressed(evt);
            }
        });
        jPanel1.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                jPanel1MouseWheelMoved(evt);
            }
        });

        // Placeholder layout only. initOthers swaps in a 1x1 GridLayout so that the PipelinesPanel
        // fills this panel.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 43, Short.MAX_VALUE)
                );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 417, Short.MAX_VALUE)
                );

        jSplitPane1.setBorder(null);
        // Memory map on top and register map below, stacked vertically in a column about 195
        // pixels wide.
        jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setMaximumSize(new java.awt.Dimension(195, 2147483647));
        jSplitPane1.setMinimumSize(new java.awt.Dimension(195, 361));
        jSplitPane1.setOpaque(false);
        jSplitPane1.setPreferredSize(new java.awt.Dimension(195, 341));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Mapa datov\ufffd pam\ufffdti"));
        jPanel2.setMinimumSize(new java.awt.Dimension(100, 24));
        jPanel2.setRequestFocusEnabled(false);
        // The wheel over the memory map scrolls the memory view instead of the frame.
        jPanel2.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                jPanel2MouseWheelMoved(evt);
            }
        });

        // Placeholder layout, replaced in initOthers by a 1x1 grid that holds the MemoryPanel.
        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 209, Short.MAX_VALUE)
                );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 304, Short.MAX_VALUE)
                );

        jSplitPane1.setTopComponent(jPanel2);

        // Its viewport is set to the DrawRegisters view in initOthers.
        jScrollPane2.setBorder(javax.swing.BorderFactory.createTitledBorder("Mapa registr\ufffd"));
        jScrollPane2.setMaximumSize(new java.awt.Dimension(150, 32767));
        jScrollPane2.setMinimumSize(new java.awt.Dimension(150, 24));
        jScrollPane2.setPreferredSize(new java.awt.Dimension(150, 4));
        jSplitPane1.setRightComponent(jScrollPane2);

        // Holds the SourcePanel as viewport and, from setTextAreaBorder, a BorderPanel as row
        // header.
        jScrollPane1.setBorder(javax.swing.BorderFactory.createTitledBorder("Zdrojov\ufffd k\ufffdd"));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Stavov\ufffd \ufffd\ufffddek"));
        jPanel3.setMaximumSize(new java.awt.Dimension(32767, 40));
        jPanel3.setMinimumSize(new java.awt.Dimension(100, 40));
        jPanel3.setPreferredSize(new java.awt.Dimension(100, 40));

        jStatusLabel.setText("Simul\ufffdtor spu\ufffdt\ufffdn...");

        // Placeholder text only; setStatusCounter replaces it with the cycle count on the first
        // callRepaint.
        jCounter.setText("-0123456789");

        jLabel2.setText("Po\ufffdet instruk\ufffdn\ufffdch cykl\ufffd: ");

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The status text sits at the left. A stretchable gap, preferred width 500, pushes the
        // counter caption and the counter value to the right edge.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jStatusLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 500, Short.MAX_VALUE)
                .add(jLabel2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jCounter)
                .addContainerGap())
                );
        // All three status labels share one baseline row, and the extra height goes to the gap
        // below them.
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(jStatusLabel)
                .add(jCounter)
                .add(jLabel2))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // Each menu item below forwards its action to a private handler of the same name. The
        // accelerators are fixed here and are not touched by menuLocalisation.
        jMenuFile.setText("Soubor");

        jMenuNew.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
        jMenuNew.setText("Nov\ufffd");
        jMenuNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuNewActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuNew);
        jMenuFile.add(jSeparator5);

        jMenuOpen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        jMenuOpen.setText("Otev\ufffd\ufffdt");
        jMenuOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuOpenActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuOpen);

        jMenuSave.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, 0));
        jMenuSave.setText("Ulo\ufffdit");
        jMenuSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuSaveActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuSave);

        jMenuSaveAs.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, java.awt.event.InputEvent.CTRL_MASK));
        jMenuSaveAs.setText("Ulo\ufffdit jako...");
        jMenuSaveAs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuSaveAsActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuSaveAs);
        jMenuFile.add(jSeparator1);

        // Alt+F4 calls dispose on the frame rather than going through the close button.
        jMenuEnd.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        jMenuEnd.setText("Konec");
        jMenuEnd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuEndActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuEnd);

        jMenuBar1.add(jMenuFile);

        jMenuEdit.setText("\ufffdpravy");

        jMenuUndo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z, java.awt.event.InputEvent.CTRL_MASK));
        jMenuUndo.setText("Zp\ufffdt");
        jMenuUndo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuUndoActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuUndo);

        // Redo uses Ctrl+Shift+Z, next to Ctrl+Z for undo.
        jMenuRedo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z, java.awt.event.InputEvent.CTRL_MASK | java.awt.event.InputEvent.SHIFT_MASK));
        jMenuRedo.setText("Vr\ufffdtit zp\ufffdt");
        jMenuRedo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuRedoActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuRedo);
        jMenuEdit.add(jSeparator6);

        jMenuCut.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, java.awt.event.InputEvent.CTRL_MASK));
        jMenuCut.setText("Vyjmout");
        jMenuCut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuCutActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuCut);

        jMenuCopy.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK));
        jMenuCopy.setText("Kop\ufffdrovat");
        jMenuCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuCopyActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuCopy);

        jMenuPaste.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, java.awt.event.InputEvent.CTRL_MASK));
        jMenuPaste.setText("Vlo\ufffdit");
        jMenuPaste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuPasteActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuPaste);

        jMenuBar1.add(jMenuEdit);

        jMenuRun.setText("Spu\ufffdt\ufffdn\ufffd");

        // F9 compiles the source. The run keys follow: F5 runs, Ctrl+F5 runs to a label, F7 takes
        // one step, Ctrl+F7 starts stepping mode, F4 pauses and Ctrl+F4 stops and resets.
        jMenuCompilation.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        jMenuCompilation.setText("Kompilace");
        jMenuCompilation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuCompilationActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuCompilation);
        jMenuRun.add(jSeparator3);

        jMenuGo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0));
        jMenuGo.setText("B\ufffd");
        jMenuGo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuGoActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuGo);

        jMenuGoTo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, java.awt.event.InputEvent.CTRL_MASK));
        jMenuGoTo.setText("B\ufffd a zastav p\ufffded n\ufffdv\ufffdt\ufffdm...");
        jMenuGoTo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuGoToActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuGoTo);
        jMenuRun.add(jSeparator2);

        jMenuOneStep.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0));
        jMenuOneStep.setText("Jeden krok");
        jMenuOneStep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuOneStepActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuOneStep);

        jMenuStepByStep.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, java.awt.event.InputEvent.CTRL_MASK));
        jMenuStepByStep.setText("Krokov\ufffdn\ufffd");
        jMenuStepByStep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuStepByStepActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuStepByStep);
        jMenuRun.add(jSeparator4);

        jMenuPauza.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, 0));
        jMenuPauza.setText("Pauza");
        jMenuPauza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuPauzaActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuPauza);

        jMenuStop.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.CTRL_MASK));
        jMenuStop.setText("Stop a restart");
        jMenuStop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuStopActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuStop);

        jMenuBar1.add(jMenuRun);

        jMenuMemory.setText("Pam\ufffd");

        jMenuGoToAddress.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        jMenuGoToAddress.setText("Jdi na adresu...");
        jMenuGoToAddress.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuGoToAddressActionPerformed(evt);
            }
        });

        jMenuMemory.add(jMenuGoToAddress);

        jMenuLabelAddress.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L, java.awt.event.InputEvent.CTRL_MASK));
        jMenuLabelAddress.setText("Adresy n\ufffdv\ufffdt\ufffd");
        jMenuLabelAddress.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuLabelAddressActionPerformed(evt);
            }
        });

        jMenuMemory.add(jMenuLabelAddress);

        jMenuBar1.add(jMenuMemory);

        jMenuRegisters.setText("Registry");

        jMenuResetAllRegisters.setText("Vynulov\ufffdn\ufffd registr\ufffd");
        jMenuResetAllRegisters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuResetAllRegistersActionPerformed(evt);
            }
        });

        jMenuRegisters.add(jMenuResetAllRegisters);

        jMenuBar1.add(jMenuRegisters);

        jMenuHelp.setText("N\ufffdpov\ufffdda");

        // Unlike its neighbours, this caption is read from Localisation already at creation time.
        jMenuAbout.setText(Localisation.getString("menuAbout"));
        jMenuAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuAboutActionPerformed(evt);
            }
        });

        jMenuHelp.add(jMenuAbout);

        jMenuSchema.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        jMenuSchema.setText("Sch\ufffdma pipelin");
        jMenuSchema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuSchemaActionPerformed(evt);
            }
        });

        jMenuHelp.add(jMenuSchema);

        jMenuBar1.add(jMenuHelp);

        jMenuStatistics.setText("Statistika");

        jMenuNops.setText("nop instrukce");
        jMenuNops.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuNopsActionPerformed(evt);
            }
        });

        jMenuStatistics.add(jMenuNops);

        jMenuUsage.setText("usage");
        jMenuUsage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuUsageActionPerformed(evt);
            }
        });

        jMenuStatistics.add(jMenuUsage);

        jMenuBar1.add(jMenuStatistics);

        jMenuLanguage.setText("Jazyk");

        // Ctrl plus numpad 1 or 2 switches the interface language.
        jMenuCz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD1, java.awt.event.InputEvent.CTRL_MASK));
        jMenuCz.setText("\ufffde\ufffdtina");
        jMenuCz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuCzActionPerformed(evt);
            }
        });

        jMenuLanguage.add(jMenuCz);

        jMenuEn.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_NUMPAD2, java.awt.event.InputEvent.CTRL_MASK));
        jMenuEn.setText("English");
        jMenuEn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuEnActionPerformed(evt);
            }
        });

        jMenuLanguage.add(jMenuEn);

        jMenuBar1.add(jMenuLanguage);

        setJMenuBar(jMenuBar1);

        // Horizontally, the pipeline panel, the memory/register split and the source area sit side
        // by side, with the status bar spanning the full width. Vertically, the three share the
        // height and the status bar keeps its preferred 40 pixels.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
                .add(layout.createSequentialGroup()
                .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSplitPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 400, Short.MAX_VALUE)))
                .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jSplitPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );

        // Sizes the frame to its preferred layout; initOthers maximises it afterwards.
        pack();
    }

    /**
     * The dialog is created once in initOthers, so each opening shows the same instance with
     * whatever state it kept.
     */
    private void jMenuSchemaActionPerformed(java.awt.event.ActionEvent evt) {
        pipelineProperties.setVisible(true);
    }

    private void jPanel2MouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
        // Scrolls 16 memory positions per wheel notch, forward for positive rotation. For example,
        // a rotation of -2 moves the view back by 32. Only the memory panel repaints, not the
        // other views.
        drawMemory.incrementPosition(evt.getWheelRotation() * 16);
        drawMemory.smallReset();
        drawMemory.repaint();
    }

    private void jPanel1MouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
        // Passes the raw notch count, so the pipeline view moves one unit per notch.
        drawPipelines.IncrementScrollBar(evt.getWheelRotation());
    }

    private void jMenuCzActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the locale has no visible effect until menuLocalisation re-reads the captions.
        // The status text that follows is a fixed literal and is not taken from Localisation.
        Localisation.setLocale(new Locale("cs"));
        menuLocalisation();
        setStatusText("Nastaveno \ufffdesk\ufffd prost\ufffded\ufffd...");
    }

    private void jMenuEnActionPerformed(java.awt.event.ActionEvent evt) {
        Localisation.setLocale(new Locale("en"));
        menuLocalisation();
        setStatusText("English version...");
    }

    private void jMenuLabelAddressActionPerformed(java.awt.event.ActionEvent evt) {
        // The labels dialog was built hidden in initOthers and is only made visible here.
        drawLabels.setVisible(true);
    }

    private void jMenuNopsActionPerformed(java.awt.event.ActionEvent evt) {
        // Without a core there are no statistics, so nothing is shown.
        if (core == null) {
            return;
        }

        int stat[] = core.getNopStatistics();
        String text = "";

        // One line per pipeline, numbered from 1. For example, statistics {3, 5} give the lines
        // "Pipeline 1 ... 3" and "Pipeline 2 ... 5", followed by the total cycle count.
        for (int i = 0; i < stat.length; i++) {
            text += "Pipeline " + (i + 1) + " ... " + stat[i] + "\n";
        }
        text += Localisation.getString("labelCounter") + " ... " + core.getCountCycle();

        JOptionPane.showMessageDialog(this, text, Localisation.getString("executedNopCount"), JOptionPane.INFORMATION_MESSAGE);
    }

    private void jMenuPasteActionPerformed(java.awt.event.ActionEvent evt) {
        // The edit menu acts only on the source text; none of these handlers touch the model.
        this.sourcePanel.paste();
    }

    private void jMenuCopyActionPerformed(java.awt.event.ActionEvent evt) {
        this.sourcePanel.copy();
    }

    private void jMenuCutActionPerformed(java.awt.event.ActionEvent evt) {
        this.sourcePanel.cut();
    }

    private void jMenuRedoActionPerformed(java.awt.event.ActionEvent evt) {
        this.sourcePanel.Redo();
    }

    private void jMenuUndoActionPerformed(java.awt.event.ActionEvent evt) {
        this.sourcePanel.Undo();
    }

    private void jMenuResetAllRegistersActionPerformed(java.awt.event.ActionEvent evt) {
        // Resets registers through the global register singleton rather than through the model.
        // callRepaint then makes the register view reload the cleared values.
        AllRegisterSets.getSingleton().resetAllRegisters();
        this.callRepaint();
    }

    private void jMenuGoToActionPerformed(java.awt.event.ActionEvent evt) {
        String navesti;
        Label lab;

        // Keeps asking until the user names a known label or cancels. An unknown name gives no
        // message and just opens the dialog again.
        do {
            navesti = JOptionPane.showInputDialog(Localisation.getString("menuGoTo"));

            // Cancel returns null and leaves any current run untouched.
            if (navesti == null) {
                return;
            }

            lab = model.getLabelTextSet().getLabel(navesti);

            if (lab != null) {
                // The previous run is ended only once a valid label is found. The new Stepping is
                // given the label's address together with the same 0 argument that a plain run
                // uses.
                endStepping();
                jStatusLabel.setText("Program b\ufffd\ufffd a pozastav\ufffd se p\ufffded n\ufffdv\ufffdt\ufffdm [" + lab.getName() + "] nebo po stisku kl\ufffdvesy F4.");
                stepping = new Stepping(this, 0, lab.getAddress());
                stepping.start();
            }
        } while (lab == null);
    }

    private void jMenuGoActionPerformed(java.awt.event.ActionEvent evt) {
        // Any current run is ended before the null check, so this item stops a run even when there
        // is no core. The pause dialog is not shown in this mode.
        endStepping();
        if (core == null) {
            return;
        }

        jStatusLabel.setText(Localisation.getString("programIsRunning"));

        stepping = new Stepping(this, 0);
        stepping.start();
    }

    private void jMenuGoToAddressActionPerformed(java.awt.event.ActionEvent evt) {
        String adresa;

        adresa = JOptionPane.showInputDialog(Localisation.getString("jumpToAddress"));
        if (adresa == null) {
            return;
        }
        try {
            // Integer.decode accepts decimal, 0x or # for hex, and a leading 0 for octal. For
            // example, "0x20" and "040" both give 32.
            int value = Integer.decode(adresa);
            drawMemory.setPosition(value);
            drawMemory.smallReset();
            this.callRepaint();
        } catch (NumberFormatException e) {
            return;
        }
    }

    private void jPanel1MousePressed(java.awt.event.MouseEvent evt) {
        this.callRepaint();
    }

    private void jMenuPauzaActionPerformed(java.awt.event.ActionEvent evt) {
        // Acts only while a run exists; otherwise the status text and the views stay unchanged.
        if (stepping != null) {
            endStepping();
            this.callRepaint();
            jStatusLabel.setText(Localisation.getString("stopProgram"));
        }
    }

    private void jMenuStopActionPerformed(java.awt.event.ActionEvent evt) {
        // Runs whether or not anything is active. It ends the run first, then resets the model,
        // then repaints so that every view shows the reset state.
        endStepping();
        model.reset();
        this.callRepaint();
        jStatusLabel.setText(Localisation.getString("stopAndRestartProgram"));
    }

    private void jMenuStepByStepActionPerformed(java.awt.event.ActionEvent evt) {
        endStepping();
        if (core == null) {
            return;
        }

        // Step mode uses the single-argument Stepping. The pause dialog is bound to it and shown
        // before start, and endStepping hides it again.
        stepping = new Stepping(this);
        pausa.setStepping(stepping);
        pausa.setVisible(true);
        stepping.start();

        jStatusLabel.setText(Localisation.getString("stepProgramMode"));
    }

    private void jMenuEndActionPerformed(java.awt.event.ActionEvent evt) {
        // Releases the frame's resources directly instead of going through the close button.
        this.dispose();
    }

    private void jMenuAboutActionPerformed(java.awt.event.ActionEvent evt) {
        // The about text is a fixed literal and is not localised.
        JOptionPane.showMessageDialog(this,
                "Diplomov\ufffd pr\ufffdce - Simul\ufffdtor procesoru VLIW DLX\n"
                + "\ufffdkola - \ufffdVUT FEL (katedra v\ufffdpo\ufffdetn\ufffd techniky)\n"
                + "Autor - Petr Svoboda\n"
                + "Upravil jako bakal\ufffd\ufffdskou pr\ufffdci - Karel Dvorak\n"
                + "Vedouc\ufffd - Tomas Horak\n"
                + "Datum vytvo\ufffden\ufffd - 1. 5. 2007\n"
                + "Datum opraven\ufffd - 3. 7. 2008",
                "O programu", JOptionPane.INFORMATION_MESSAGE);
    }

    private void jMenuCompilationActionPerformed(java.awt.event.ActionEvent evt) {
        this.compilation();
    }

    private void jMenuOneStepActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends any running Stepping, then executes exactly one step and refreshes the views. A
        // false result from oneStep is reported as the end of the program.
        endStepping();
        if (core == null) {
            return;
        }

        if (this.oneStep(true)) {
            this.setStatusText(Localisation.getString("oneStepOfProgram"));
        } else {
            this.setStatusText(Localisation.getString("endOfProgram"));
        }
    }

    private void jMenuSaveAsActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser is shared with Open, so the last directory is kept between both dialogs.
        JFileChooser chooser = fileOpen.get();
        int returnVal = chooser.showSaveDialog(fileOpen);

        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File file = chooser.getSelectedFile();
        if (file != null) {
            // After saving, this file becomes the target for later plain saves and appears in the
            // window title.
            File2String.saveFile(file.getAbsolutePath(), this.sourcePanel.getText());
            openedFile = file;
            jStatusLabel.setText(Localisation.getString("sourceSavedToFile") + " " + openedFile.getName());
            setMainWindowTitle();
        }
    }

    private void jMenuNewActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears only the text and forgets the file, so the next Save goes to Save As. The
        // compiled model is left as it was.
        sourcePanel.setText("");
        openedFile = null;
        jStatusLabel.setText(Localisation.getString("newFile"));
        setMainWindowTitle();
    }

    private void jMenuSaveActionPerformed(java.awt.event.ActionEvent evt) {
        // With no file remembered, for example after New, Save falls back to the Save As dialog.
        if (openedFile != null) {
            File2String.saveFile(openedFile.getAbsolutePath(), this.sourcePanel.getText());
            jStatusLabel.setText(Localisation.getString("sourceSaved"));
        } else {    // pokud neexistuje soubor, kam uložit, zvolit save as
            this.jMenuSaveAsActionPerformed(evt);
        }
    }

    private void jMenuOpenActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = fileOpen.get();
        int returnVal = chooser.showOpenDialog(fileOpen);

        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File file = chooser.getSelectedFile();
        if (file == null) {
            return;
        }

        // A selected file that does not exist is ignored without a message.
        if (file.exists() == true) {
            this.sourcePanel.setText(File2String.readFile(file.getAbsolutePath()));
            // Moves the caret back to the start of the newly loaded text. The model is not
            // re-parsed here; that needs a compilation.
            this.sourcePanel.setCaretPosition(0);
            openedFile = file;
            jStatusLabel.setText(Localisation.getString("sourceOpened") + " [" + openedFile.getName() + "]");
            setMainWindowTitle();
        }
    }

    private void jMenuUsageActionPerformed(java.awt.event.ActionEvent evt) {
        if (core == null) {
            return;
        }

        int stat[] = core.getNopStatistics();
        String text = "";

        int usage = 0;
        for (int i = 0; i < stat.length; i++) {
            // Integer percentage of cycles that were not nops. For example, 40 cycles with 10 nops
            // give (30 * 100) / 40 = 75. With zero cycles the value stays 0, which avoids a
            // division by zero.
            if (core.getCountCycle() != 0) {
                usage = ((core.getCountCycle() - stat[i]) * 100) / core.getCountCycle();
            }

            text += Localisation.getString("usageOf") + " "
                    + "pipeline " + (i + 1) + " ... " + usage + " %" + "\n";
        }

        JOptionPane.showMessageDialog(this, text, Localisation.getString("usage"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Main method.
     *
     * @param args the command line arguments
     */
    public static void main(final String args[]) {
        // Builds and shows the window on the Swing event thread with the VliwDSP2Way
        // configuration. If construction throws, the stack trace is printed and no window appears.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    // show main panel
                    MainPanel window = new MainPanel(new VliwDSP2Way());
                    window.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initOthers() {
        // Must run after initComponents, because it fills the panels created there and needs model
        // and core to be set.
        fileOpen = new FileChooserPanel();

        // pitaha okna na maximum
        this.setExtendedState(MAXIMIZED_BOTH);

        // A 1x1 grid makes the single pipeline view fill the whole titled panel.
        jPanel1.setLayout(new GridLayout(1, 1));

        drawPipelines = new PipelinesPanel(model);
        drawPipelines.setPreferredSize(new Dimension(700, 300));

        jPanel1.add(drawPipelines);
        drawPipelines.setForeground(Color.BLACK);

        jPanel2.setLayout(new GridLayout(1, 1));
        drawMemory = new MemoryPanel(model);
        jPanel2.add(drawMemory);
        // One MemoryPopup serves as the memory view's context menu. A second instance is added to
        // the Memory menu below, since one Swing component can sit in only one container.
        MemoryPopup memPop = new MemoryPopup(drawMemory);
        drawMemory.setComponentPopupMenu(memPop);

        drawRegisters = new DrawRegisters();
        jScrollPane2.setViewportView(drawRegisters);

        // Built with the core field. Its row-header border is linked to it later in
        // setTextAreaBorder.
        sourcePanel = new SourcePanel(core);
        jScrollPane1.setBounds(0, 0, 500, 500);
        jScrollPane1.setViewportView(sourcePanel);

        jMenuMemory.add(new MemoryPopup(drawMemory));

        // vytvorit okno pausa, ktore na zaciatku nieje viditelne
        pausa = new PausaPanel(this, false);
        pausa.setLocationRelativeTo(null);

        // vytvorit okno drawLabels, ktore na zaciatku nieje viditelne
        drawLabels = new DrawLabels(this, false, model);
        drawLabels.setLocationRelativeTo(null);

        // vytvorit okno pipelineProperties, ktore na zaciatku nieje viditelne
        pipelineProperties = new PipelineProperties(this, false, model);
        pipelineProperties.setLocationRelativeTo(null);

        // Runs only after drawLabels exists, because callRepaint resets the labels dialog as well.
        this.callRepaint();
        this.setMainWindowTitle(null);

        // The file chooser starts in the process's working directory.
        fileOpen.get().setCurrentDirectory(new File("."));

        sourcePanel.setText("\n -> \n");
        sourcePanel.setText("");

        //set english by default
        Localisation.setLocale(new Locale("en"));
        this.menuLocalisation();
        this.setStatusText("The simulator is running...");

        // Splits the column evenly between the memory map and the register map.
        jSplitPane1.setDividerLocation(0.5);
        setTextAreaBorder();
    }

    private void setTextAreaBorder() {
        // The border panel and the source panel keep references to each other, and the border is
        // shown as the scroll pane's row header beside the text.
        BorderPanel border = new BorderPanel(model);
        border.SetMyTextArea(sourcePanel);
        sourcePanel.SetMyBorderPanel(border);
        jScrollPane1.setRowHeaderView(border);
    }

    public void compilation() {
        // pokud se zrovna neco provadi, ukoncit to
        endStepping();

        // Each compilation uses a new Parser filled with the current text of the source panel.
        Parser p = new Parser();
        p.setText(this.sourcePanel.getText());

        try {
            // The same parser is passed first to the core's data and then to the model. If either
            // call throws, the steps after it are skipped and the views are not refreshed.
            model.getProcessorCore().getData().parse(p);
            model.parse(p);

            this.callRepaint();
            // A successful parse resets the pipeline view's scroll position as well as the other
            // views.
            drawPipelines.ResetScrollBar();

            jStatusLabel.setText(Localisation.getString("noErrors"));

        } catch (ParserException ex) {
            jStatusLabel.setText(ex.getMessage());
            // Moves the caret to the error index reported by the parser, clamped into the document
            // by setCursorPosition.
            this.setCursorPosition(ex.getIndex());
            JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("compilationError"), JOptionPane.ERROR_MESSAGE);

        } catch (MemoryException ex) {
            // Memory errors carry no source index, so the caret stays where it was.
            jStatusLabel.setText(ex.getMessage());
            JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("memoryAccessError"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the model's result for one step. With showStep false the views are not refreshed
     * after a normal step. On a MemoryException it repaints to show the faulting state, reports
     * the error, resets the model, repaints again and returns false.
     */
    public boolean oneStep(boolean showStep) {

        boolean step = false;
        try {
            step = model.executeStep();
            if (showStep == true) {
                this.callRepaint();
            }

        } catch (MemoryException ex) {
            this.callRepaint();
            JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("memoryAccessError"), JOptionPane.ERROR_MESSAGE);
            model.reset();
            this.callRepaint();
        }
        return step;
    }

    /**
     * Clamps the index into the document before moving the caret. For example, with a length of
     * 120, the value 150 becomes 120 and -3 becomes 0.
     */
    private void setCursorPosition(int position) {
        int len = sourcePanel.getDocument().getLength();
        position = Math.min(position, len);
        position = Math.max(position, 0);
        sourcePanel.setCaretPosition(position);
    }

    private void endStepping() {
        // Safe to call when nothing runs. It stops the Stepping, drops the reference so that the
        // pause handler becomes a no-op, and hides the pause dialog.
        if (stepping != null) {
            stepping.endStepping();
            stepping = null;
            pausa.setVisible(false);
        }
    }

    /**
     * The shared refresh: register values, source highlighting, the labels dialog and the cycle
     * counter are reloaded, then the frame repaints. It needs every view built in initOthers.
     */
    public void callRepaint() {
        drawRegisters.resetValues();
        sourcePanel.resetHighlighting();
        drawLabels.resetValues();
        this.setStatusCounter();
        repaint();
    }

    public void setStatusText(String message) {
        jStatusLabel.setText(message);
    }

    public void setMainWindowTitle(String title) {
        // The raw title is kept so menuLocalisation can rebuild the window title after a language
        // change.
        this.title = title;

        String main = Localisation.getString("vliwDLX");

        // A null or empty title gives only the localised program name; otherwise it is appended in
        // brackets. For example, "prog.s" yields the program name followed by " [ prog.s ]".
        if ((title != null) && (title.length() > 0)) {
            main += (" [ " + title + " ]");
        }
        setTitle(main);
    }

    public void setMainWindowTitle() {
        // The title follows openedFile, so New shows no file name and Open or Save As shows the
        // file's name.
        if (openedFile == null) {
            setMainWindowTitle(null);
        } else {
            setMainWindowTitle(openedFile.getName());
        }
    }

    public void setStatusCounter() {
        // Shows the core's cycle count, or "0" when there is no core.
        if (core != null) {
            jCounter.setText("" + core.getCountCycle());
        } else {
            jCounter.setText("0");
        }
    }

    /**
     * Metoda nastavi lokalizaci poloxek v hornich menu
     */
    public void menuLocalisation() {
        // Re-reads each menu caption, panel border and dialog title from the current Localisation
        // locale. The two language items keep their fixed captions.
        jMenuAbout.setText(Localisation.getString("menuAbout"));
        jMenuCompilation.setText(Localisation.getString("menuCompilation"));
        jMenuCopy.setText(Localisation.getString("menuCopy"));
        jMenuCut.setText(Localisation.getString("menuCut"));
        jMenuEdit.setText(Localisation.getString("menuEdit"));
        jMenuEnd.setText(Localisation.getString("menuExit"));
        jMenuFile.setText(Localisation.getString("menuFile"));
        jMenuGo.setText(Localisation.getString("menuGo"));
        jMenuGoTo.setText(Localisation.getString("menuGoTo"));
        jMenuGoToAddress.setText(Localisation.getString("menuGoToAddress"));
        jMenuHelp.setText(Localisation.getString("menuHelp"));
        jMenuLabelAddress.setText(Localisation.getString("menuLabelAddress"));
        jMenuLanguage.setText(Localisation.getString("menuLanguage"));
        jMenuMemory.setText(Localisation.getString("menuMemory"));
        jMenuNew.setText(Localisation.getString("menuNew"));
        jMenuNops.setText(Localisation.getString("menuNops"));
        jMenuUsage.setText(Localisation.getString("menuUsage"));
        jMenuOneStep.setText(Localisation.getString("menuOneStep"));
        jMenuOpen.setText(Localisation.getString("menuOpen"));
        jMenuPaste.setText(Localisation.getString("menuPaste"));
        jMenuPauza.setText(Localisation.getString("menuPause"));
        jMenuRedo.setText(Localisation.getString("menuRedo"));
        jMenuRegisters.setText(Localisation.getString("menuRegisters"));
        jMenuResetAllRegisters.setText(Localisation.getString("menuResetAllRegisters"));
        jMenuRun.setText(Localisation.getString("menuRun"));
        jMenuSave.setText(Localisation.getString("menuSave"));
        jMenuSaveAs.setText(Localisation.getString("menuSaveAs"));
        jMenuSchema.setText(Localisation.getString("menuSchema"));
        jMenuStatistics.setText(Localisation.getString("menuStatistics"));
        jMenuStepByStep.setText(Localisation.getString("menuStepByStep"));
        jMenuStop.setText(Localisation.getString("menuStop"));
        jMenuUndo.setText(Localisation.getString("menuUndo"));
        // A new titled border is created for each panel, because the borders from initComponents
        // hold the old text.
        jPanel1.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelPipelines")));
        jPanel2.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelDataMemory")));
        jScrollPane2.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelRegisters")));
        jScrollPane1.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelSource")));
        jPanel3.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelStatusBar")));
        drawLabels.setTitle(Localisation.getString("dataLabelAddress"));
        pausa.setTitle(Localisation.getString("pausePanel"));
        jLabel2.setText(Localisation.getString("labelCounter") + ": ");

        pipelineProperties.updateLanguage();

        // Rebuilds the window title with the stored file name, so the name survives a language
        // switch.
        this.setMainWindowTitle(this.title);
    }

    /**
     * Null means the source has no file yet, and Save then falls back to Save As.
     */
    private File openedFile = null;
    /**
     * The last title passed to setMainWindowTitle; null when no file name is shown.
     */
    private String title;
    private javax.swing.JLabel jCounter;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenuItem jMenuAbout;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuCompilation;
    private javax.swing.JMenuItem jMenuCopy;
    private javax.swing.JMenuItem jMenuCut;
    private javax.swing.JMenuItem jMenuCz;
    private javax.swing.JMenu jMenuEdit;
    private javax.swing.JMenuItem jMenuEn;
    private javax.swing.JMenuItem jMenuEnd;
    private javax.swing.JMenu jMenuFile;
    private javax.swing.JMenuItem jMenuGo;
    private javax.swing.JMenuItem jMenuGoTo;
    private javax.swing.JMenuItem jMenuGoToAddress;
    private javax.swing.JMenu jMenuHelp;
    private javax.swing.JMenuItem jMenuLabelAddress;
    private javax.swing.JMenu jMenuLanguage;
    private javax.swing.JMenu jMenuMemory;
    private javax.swing.JMenuItem jMenuNew;
    private javax.swing.JMenuItem jMenuNops;
    private javax.swing.JMenuItem jMenuOneStep;
    private javax.swing.JMenuItem jMenuOpen;
    private javax.swing.JMenuItem jMenuPaste;
    private javax.swing.JMenuItem jMenuPauza;
    private javax.swing.JMenuItem jMenuRedo;
    private javax.swing.JMenu jMenuRegisters;
    private javax.swing.JMenuItem jMenuResetAllRegisters;
    private javax.swing.JMenu jMenuRun;
    private javax.swing.JMenuItem jMenuSave;
    private javax.swing.JMenuItem jMenuSaveAs;
    private javax.swing.JMenuItem jMenuSchema;
    private javax.swing.JMenu jMenuStatistics;
    private javax.swing.JMenuItem jMenuStepByStep;
    private javax.swing.JMenuItem jMenuStop;
    private javax.swing.JMenuItem jMenuUndo;
    private javax.swing.JMenuItem jMenuUsage;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel jStatusLabel;
    private javax.swing.JMenu jMenuConfigure;
    private javax.swing.JMenuItem jMenuSelectProcessor;

}
