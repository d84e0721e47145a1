/*
 * A wizard page where the user picks a solution and an output directory and sets options, then
 * starts an export. performFinish checks the choices, asks at most once before deleting existing
 * output files in the target directory, and schedules an ExportJob that runs in the background.
 * The private helpers copyTree, copyFile, readStream and appendLog are reached by the package's
 * helper classes through the static access methods. appendLog hands its work to the UI thread.
 * Every text shown comes from a string table that the static initializer builds when the class
 * loads.
 */
package com.pritalia.runtimebuilder.wizard;

import com.pritalia.eclipse.core.PritaliaModel;
import com.pritalia.eclipse.core.PritaliaModelManager;
import com.pritalia.eclipse.model.util.PritaliaLog;
import com.pritalia.eclipse.ui.dialogs.FlatTreeContentProvider;
import com.pritalia.eclipse.ui.labelproviders.SupportNameLabelProvider;
import com.pritalia.eclipse.ui.views.TreeSelectViewer;
import com.pritalia.j2db.persistence.RootObjectMetaData;
import com.pritalia.j2db.persistence.SolutionMetaData;
import com.pritalia.j2db.runtime.J2DBRuntimeClient;
import com.pritalia.j2db.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.grouplayout.GroupLayout;
import org.eclipse.swt.layout.grouplayout.LayoutStyle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

class RuntimeBuilderPage extends WizardPage
{
	/**
	 * Holds the solution choice. performFinish reads only its first selected element.
	 */
	private TreeSelectViewer viewer;
	private Text targetText;
	/**
	 * Its isValid result decides whether the client library is included in the export.
	 */
	private OptionsPanel optionsPanel;
	/**
	 * copyFile asks it which copied files need the post-copy command.
	 */
	final RuntimeBuilderWizard wizard;

	protected RuntimeBuilderPage(RuntimeBuilderWizard wizard)
	{
		// The strings table is filled by the static initializer before any constructor runs, so it
		// is ready here.
		super(strings[5]);
		this.wizard = wizard;
		setTitle(strings[4]);
	}

	@Override
	public void createControl(Composite parent)
	{

		Composite container = new Composite(parent, SWT.NULL);
		Label solutionLabel = new Label(container, SWT.NONE);
		solutionLabel.setText(strings[6]);
		Label storageLabel = new Label(container, SWT.NONE);
		storageLabel.setText(strings[7]);
		viewer = new TreeSelectViewer(container, SWT.NONE);
		viewer.setButtonText(strings[10]);
		viewer.setTitleText(strings[9]);
		viewer.setName(strings[8]);
		viewer.setContentProvider(FlatTreeContentProvider.INSTANCE);
		viewer.setLabelProvider(SupportNameLabelProvider.INSTANCE_DEFAULT_NONE);

		try
		{
			// Loads the root object metadata of type 43 as the selectable items. If this fails,
			// the error is logged and the page is still built, only without items.
			viewer.setInput(PritaliaModel.getDeveloperRepository().getRootObjectMetaDatasForType(43));
		}
		catch (Exception e)
		{
			PritaliaLog.logError(e);
		}
		// Preselects the active project's solution when there is one. With no active project or no
		// metadata, the user must pick one.
		if (PritaliaModelManager.getPritaliaModelManager().getPritaliaModel().getActiveProject() != null)
		{
			SolutionMetaData smd = PritaliaModelManager.getPritaliaModelManager().getPritaliaModel().getActiveProject().getSolutionMetaData();
			if (smd != null)
			{
				viewer.setSelection(new StructuredSelection(smd));
			}
		}
		// The viewer's control is laid out like a combo next to the solution label.
		Control solutionCombo = viewer.getControl();

		targetText = new Text(container, SWT.BORDER);
		Button targetBrowseButton = new Button(container, SWT.NONE);
		targetBrowseButton.setText(strings[10]);

		optionsPanel = new OptionsPanel(container, SWT.NONE);

		// Horizontally, the labels share a right-aligned column, followed by the target text and
		// browse button row above the solution control. The options panel spans the width, at a
		// preferred 468 pixels. Vertically, it is the solution row, then the target row, a fixed
		// 35-pixel gap, then the options panel.
		GroupLayout containerLayout = new GroupLayout(container);
		containerLayout.setHorizontalGroup(containerLayout.createParallelGroup(GroupLayout.TRAILING).add(
			containerLayout.createSequentialGroup().addContainerGap().add(
				containerLayout.createParallelGroup(GroupLayout.LEADING).add(optionsPanel, GroupLayout.PREFERRED_SIZE, 468, Short.MAX_VALUE).add(
					containerLayout.createSequentialGroup().add(containerLayout.createParallelGroup(GroupLayout.TRAILING).add(solutionLabel).add(storageLabel)) //
						.addPreferredGap(LayoutStyle.RELATED) //
						.add(containerLayout.createParallelGroup(GroupLayout.LEADING).add(
							containerLayout.createSequentialGroup().add(containerLayout.createParallelGroup(GroupLayout.LEADING).add(targetText, GroupLayout.PREFERRED_SIZE, 276, Short.MAX_VALUE)) //
								.addPreferredGap(LayoutStyle.RELATED) //
								.add(containerLayout.createParallelGroup(GroupLayout.TRAILING).add(targetBrowseButton, GroupLayout.PREFERRED_SIZE, 80,
									GroupLayout.PREFERRED_SIZE))).add(solutionCombo, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)).addContainerGap()))));
		containerLayout.setVerticalGroup(containerLayout.createParallelGroup(GroupLayout.LEADING).add(
			containerLayout.createSequentialGroup().addContainerGap().add(
				containerLayout.createParallelGroup(GroupLayout.BASELINE).add(solutionLabel).add(solutionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
					GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(
				containerLayout.createParallelGroup(GroupLayout.LEADING).add(targetBrowseButton).add(targetText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
					GroupLayout.PREFERRED_SIZE).add(storageLabel)).add(35, 35, 35).add(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addContainerGap()));
		container.setLayout(containerLayout);
		setControl(container);

		// Registered after the layout so that the listener can write the chosen directory into
		// targetText.
		targetBrowseButton.addSelectionListener(new DirectoryBrowseListener(this, getShell()));

		if (J2DBRuntimeClient.mainPanelCount != 0)
		{
			J2DBRuntimeClient.toggled = !J2DBRuntimeClient.toggled;
		}

	}


	public boolean performFinish()
	{
		IStructuredSelection vselection = (IStructuredSelection)viewer.getSelection();
		// Only the first selected element counts, and it is cast to RootObjectMetaData.
		RootObjectMetaData rom = vselection.isEmpty() ? null : (RootObjectMetaData)vselection.getFirstElement();
		if (rom == null)
		{
			// Returning false keeps the wizard open so the user can choose a solution.
			MessageDialog.openError(getShell(), strings[23], strings[16]);
			return false;
		}
		else
		{
			// There is no trimming, so a target made only of spaces passes this check.
			if (targetText.getText() == null || "".equals(targetText.getText()))
			{
				MessageDialog.openError(getShell(), strings[23], strings[24]);
				return false;
			}
			else
			{
				// An invalid options panel only produces a warning. The export still runs, with
				// includeClientLib set to false.
				boolean includeClientLib = optionsPanel.isValid();
				if (!includeClientLib)
				{
					MessageDialog.openWarning(getShell(), strings[20], strings[12]);
				}

				String targetDir = targetText.getText();

				// Makes one confirmation cover all seven output files checked below. The question
				// appears at the first existing file. Declining there returns before anything is
				// deleted, and later files are deleted without asking again. For example, if only
				// the third and fifth files exist, the question appears at the third; a yes
				// deletes the third and then the fifth.
				boolean overwriteQuestionShown = false;

				File validationFile = new File(targetDir, strings[25]);
				if (validationFile.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					// The result of delete is ignored. A file that cannot be deleted stays in
					// place, and the export still starts.
					validationFile.delete();
				}

				File versionFile = new File(targetDir, strings[22]);
				if (versionFile.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					versionFile.delete();
				}

				File warinformwin = new File(targetDir, strings[18]);
				if (warinformwin.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					warinformwin.delete();
				}

				File warinformmain = new File(targetDir, strings[17]);
				if (warinformmain.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					warinformmain.delete();
				}

				File warinformframe = new File(targetDir, strings[15]);
				if (warinformframe.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					warinformframe.delete();
				}

				File warwebform = new File(targetDir, strings[19]);
				if (warwebform.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					warwebform.delete();
				}

				File warweb = new File(targetDir, strings[14]);
				if (warweb.exists())
				{
					if (!overwriteQuestionShown)
					{
						if (!MessageDialog.openQuestion(getShell(), strings[13], strings[11]))
						{
							return false;
						}
						overwriteQuestionShown = true;
					}
					warweb.delete();
				}

				// The job name is a fixed prefix plus the solution name. setUser(true) shows its
				// progress to the user. schedule returns at once, so the wizard closes while the
				// export continues.
				WorkspaceJob exportJob = new ExportJob(this, strings[21] + rom.getName(), targetDir, rom, includeClientLib);
				exportJob.setUser(true);
				exportJob.schedule();

				return true;
			}
		}
	}

	private void appendLog(String lines)
	{
		// syncExec blocks the calling thread, such as the export job, until the runnable has run
		// on the UI thread. Log lines therefore stay in order.
		Display.getDefault().syncExec(new AppendLogRunnable(this, lines));
	}

	/**
	 * Copies a file or directory tree recursively. It returns false when the source equals the
	 * destination, when the source is missing, when the destination exists but is not a directory,
	 * or when mkdirs fails. It stops at the first child that fails, leaving later entries
	 * uncopied. An empty directory, or one that listFiles cannot read, gives an empty destination
	 * directory and true.
	 */
	private boolean copyTree(File srcDir, File destDir)
	{
		boolean ok = true;
		if (srcDir.equals(destDir))
		{
			return false;
		}
		if (srcDir.exists())
		{
			if (srcDir.isDirectory())
			{
				if (destDir.exists())
				{
					if (!destDir.isDirectory()) return false;
				}
				else
				{
					if (!destDir.mkdirs()) return false;
				}
				File[] files = srcDir.listFiles();
				if (files != null && files.length > 0)
				{
					for (int c = 0; c < files.length; c++)
					{
						File dest = new File(destDir, files[c].getName());
						if (files[c].isDirectory())
						{
							// Skips the subdirectory that is the destination itself. Without this,
							// a destination inside the source would be copied into itself over and
							// over.
							if (!files[c].equals(destDir))
							{
								ok = copyTree(files[c], dest) && ok;
								if (!ok) return false;
							}
						}
						else
						{
							ok = copyFile(files[c], dest) && ok;
							if (!ok) return false;
						}
					}
				}
			}
			else
			{
				// A plain file as the source is copied straight to destDir, treated as the target
				// file path.
				return copyFile(srcDir, destDir);
			}
		}
		else
		{
			return false;
		}
		return ok;
	}

	/**
	 * Reads the stream line by line with the platform default charset and joins the lines with no
	 * separators. A read error is logged and the text read so far is returned.
	 */
	private String readStream(InputStream stream)
	{
		StringBuffer sb = new StringBuffer();
		BufferedReader in = new BufferedReader(new InputStreamReader(stream));
		String sline = null;
		try
		{
			while ((sline = in.readLine()) != null)
			{
				sb.append(sline);
			}
		}
		catch (Exception e)
		{
			PritaliaLog.logError(e);
		}
		return sb.toString();
	}

	/**
	 * Replaces dst with a copy of src. The parent directories are created as needed, and false is
	 * returned if createNewFile reports that it did not create the file. Any exception is logged
	 * and turns the result to false.
	 */
	private boolean copyFile(File src, File dst)
	{
		boolean ok = true;
		try
		{
			if (dst.exists())
			{
				dst.delete();
				if (J2DBRuntimeClient.toggled)
				{
					dst.getParentFile().mkdirs();
				}
			}
			else
			{
				dst.getParentFile().mkdirs();
			}
			if (!dst.createNewFile()) return false;
			FileInputStream inputStream = null;
			FileOutputStream outputStream = null;
			FileChannel fcin = null;
			FileChannel fcout = null;

			try
			{
				inputStream = new FileInputStream(src);
				outputStream = new FileOutputStream(dst);
				fcin = inputStream.getChannel();
				fcout = outputStream.getChannel();
				// Transfers fcin.size() bytes into the new file, starting at position 0.
				fcout.transferFrom(fcin, 0, fcin.size());

				// The external command runs only on platform code 3 or on macOS, and only for file
				// names that the wizard selects.
				if (Utils.getPlatform() == 3 || Utils.isAppleMacOS())
				{
					if (wizard.needsPostCopyCommand(dst.getName()))
					{
						Process p = Runtime.getRuntime().exec(new String[] { strings[3], strings[2], dst.getAbsolutePath() });
						// Standard output is drained and discarded. Standard error is kept for the
						// log message.
						readStream(p.getInputStream());
						String errs = readStream(p.getErrorStream());
						p.waitFor();
						// A non-zero exit value only adds a log line. The copy still counts as
						// successful.
						if (p.exitValue() != 0)
						{
							appendLog(strings[1] + dst.getAbsolutePath() + strings[0] + errs);
						}
					}
				}
			}
			catch (Exception e)
			{
				PritaliaLog.logError(e);
				ok = false;
			}
			finally
			{
				// Each close has its own try, so a failure closing one channel or stream does not
				// leave the others open.
				try
				{
					if (fcin != null) fcin.close();
				}
				catch (Exception exc)
				{
				}
				try
				{
					if (fcout != null) fcout.close();
				}
				catch (Exception exc)
				{
				}
				try
				{
					if (inputStream != null) inputStream.close();
				}
				catch (Exception exc)
				{
				}
				try
				{
					if (outputStream != null) outputStream.close();
				}
				catch (Exception exc)
				{
				}
			}
		}
		catch (Exception e)
		{
			PritaliaLog.logError(e);
			ok = false;
		}
		return ok;
	}

	// package-level access to the private members for the helper classes of this page
	static Text accessTargetText(RuntimeBuilderPage page)
	{
		return page.targetText;
	}

	static boolean accessCopyTree(RuntimeBuilderPage page, File srcDir, File destDir)
	{
		return page.copyTree(srcDir, destDir);
	}

	static void accessAppendLog(RuntimeBuilderPage page, String lines)
	{
		page.appendLog(lines);
	}

	static boolean accessCopyFile(RuntimeBuilderPage page, File src, File dst)
	{
		return page.copyFile(src, dst);
	}

	static String accessReadStream(RuntimeBuilderPage page, InputStream stream)
	{
		return page.readStream(stream);
	}

	/**
	 * Filled once by the static initializer and shared by every instance.
	 */
	private static final String[] strings;
	static
	{
		// string table, each entry XOR-decoded with a five-value key
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[26];
		// Each character is XORed with a key picked by its position modulo 5. For example,
		// position 7 gives 7 % 5 = 2, so the key is 71.
		for (int index = 0; index < encoded.length; index++)
		{
			char[] chars = encoded[index].toCharArray();
			int length = chars.length;
			int position = 0;
			while (position < length)
			{
				int key;
				switch (position % 5)
				{
					case 0:
						key = 100;
						break;
					case 1:
						key = 72;
						break;
					case 2:
						key = 71;
						break;
					case 3:
						key = 21;
						break;
					default:
						key = 19;
						break;
				}
				chars[position] = (char)(chars[position] ^ key);
				position++;
			}
			// Interning makes equal decoded entries share one String instance.
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}
}
