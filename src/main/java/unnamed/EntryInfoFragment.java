/*
 * Builds a dialog that shows the fields of one log entry (level, date, time, pid, the uid value,
 * package, tag, message length and line count) in read-only style inputs, each with a copy button
 * beside it. onCreateView inflates the layout, looks up each required child view, wraps them in an
 * EntryInfoBinding stored in a field, fills the inputs from the entry and passes the buttons, with
 * this fragment, to ButtonBinder. onClick then depends on that stored binding: a copy button puts
 * its field's text on the clipboard and closes the dialog, and the close button just closes it.
 * The entry field has to be set before onCreateView runs.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridatia.logcat.reader.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class EntryInfoFragment extends BaseDialogFragment implements View.OnClickListener
{
	/**
	 * The log entry whose values are shown; onCreateView reads it directly, so it must be non-null
	 * by then, while its inner fields may be null and fall back to the "unknown" text.
	 */
	public LogEntry entry;
	/**
	 * Null until onCreateView has built it; onClick dereferences it, so clicks must not arrive
	 * before the view exists.
	 */
	public EntryInfoBinding binding;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fails at once with an exception when the fragment was created without an arguments
		// bundle.
		Intrinsics.checkNotNull(getArguments());
		final View rootView = inflater.inflate(R.layout.dialog_entry_info, container, false);
		// i always holds the ID of the view being looked up, so if any lookup returns null the
		// exception at the end can name exactly that ID.
		int i = R.id.btn_close;
		Button btn_close;
		if ((btn_close=((Button)ViewUtils.findView(rootView, i))) != null) {
			i = R.id.ibCopyDate;
			ImageButton ibCopyDate;
			if ((ibCopyDate=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
				i = R.id.ibCopyLogLevel;
				ImageButton ibCopyLogLevel;
				if ((ibCopyLogLevel=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
					i = R.id.ibCopyMsgLength;
					ImageButton ibCopyMsgLength;
					if ((ibCopyMsgLength=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
						i = R.id.ibCopyMsgLineCount;
						ImageButton ibCopyMsgLineCount;
						if ((ibCopyMsgLineCount=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
							i = R.id.ibCopyPid;
							ImageButton ibCopyPid;
							if ((ibCopyPid=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
								i = R.id.ibCopyPkg;
								ImageButton ibCopyPkg;
								if ((ibCopyPkg=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
									i = R.id.ibCopyTag;
									ImageButton ibCopyTag;
									if ((ibCopyTag=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
										i = R.id.ibCopyTid;
										ImageButton ibCopyTid;
										if ((ibCopyTid=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
											i = R.id.ibCopyTime;
											ImageButton ibCopyTime;
											if ((ibCopyTime=(ImageButton)ViewUtils.findView(rootView, i)) != null) {
												i = R.id.tfDate;
												TextInputLayout tfDate;
												if ((tfDate=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
													i = R.id.tfLogLevel;
													TextInputLayout tfLogLevel;
													if ((tfLogLevel=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
														i = R.id.tfMsgLength;
														TextInputLayout tfMsgLength;
														if ((tfMsgLength=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
															i = R.id.tfMsgLineCount;
															TextInputLayout tfMsgLineCount;
															if ((tfMsgLineCount=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																i = R.id.tfPid;
																TextInputLayout tfPid;
																if ((tfPid=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																	i = R.id.tfPkg;
																	TextInputLayout tfPkg;
																	if ((tfPkg=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																		i = R.id.tfTag;
																		TextInputLayout tfTag;
																		if ((tfTag=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																			i = R.id.tfTid;
																			TextInputLayout tfTid;
																			if ((tfTid=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																				i = R.id.tfTime;
																				TextInputLayout tfTime;
																				if ((tfTime=(TextInputLayout)ViewUtils.findView(rootView, i)) != null) {
																					i = R.id.tiDate;
																					TextInputEditText tiDate;
																					if ((tiDate=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																						i = R.id.tiLogLevel;
																						TextInputEditText tiLogLevel;
																						if ((tiLogLevel=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																							i = R.id.tiMsgLength;
																							TextInputEditText tiMsgLength;
																							if ((tiMsgLength=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																								i = R.id.tiMsgLineCount;
																								TextInputEditText tiMsgLineCount;
																								if ((tiMsgLineCount=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																									i = R.id.tiPid;
																									TextInputEditText tiPid;
																									if ((tiPid=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																										i = R.id.tiPkg;
																										TextInputEditText tiPkg;
																										if ((tiPkg=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																											i = R.id.tiTag;
																											TextInputEditText tiTag;
																											if ((tiTag=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																												i = R.id.tiTid;
																												TextInputEditText tiTid;
																												if ((tiTid=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																													i = R.id.tiTime;
																													TextInputEditText tiTime;
																													if ((tiTime=(TextInputEditText)ViewUtils.findView(rootView, i)) != null) {
																														// Reached only when every lookup succeeded; the
																														// layout root is cast to ScrollView, so a layout
																														// with another root type would throw
																														// ClassCastException here.
																														final EntryInfoBinding binding = new EntryInfoBinding((ScrollView)rootView, btn_close, ibCopyDate, ibCopyLogLevel, ibCopyMsgLength, ibCopyMsgLineCount, ibCopyPid, ibCopyPkg, ibCopyTag, ibCopyTid, ibCopyTime, tiDate, tiLogLevel, tiMsgLength, tiMsgLineCount, tiPid, tiPkg, tiTag, tiTid, tiTime);
																														// Kept so onClick can match the clicked view against
																														// the copy buttons and read the matching inputs.
																														this.binding = binding;
																														// Shared fallback text for every value the entry
																														// does not carry.
																														final String unknown = getString(R.string.unknown);
																														// Both source and its level are null-checked, so an
																														// entry with no source shows "unknown" rather than
																														// failing.
																														binding.tiLogLevel.setText(
																																entry.source!=null && entry.source.level!=null? entry.source.level: unknown
																														);
																														// Formats the date part with the system date format
																														// for this context, so the order of day, month and
																														// year follows the user's locale and settings.
																														binding.tiDate.setText(android.text.format.DateFormat.getDateFormat(requireContext()).format(
																																entry.date
																														));
																														// getBestDateTimePattern turns the decoded skeleton
																														// into the pattern the default locale prefers, and a
																														// fresh SimpleDateFormat in that locale then formats
																														// the same date value.
																														binding.tiTime.setText(new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(
																																Locale.getDefault(), StringDecoder.decode(-194394496114037L)
																														), Locale.getDefault()).format(
																																entry.date
																														));
																														binding.tiPid.setText(
																																entry.pid!=null? entry.pid.toString(): unknown
																														);
																														// The thread-id input is filled from entry.uid, with
																														// the same "unknown" fallback when it is null.
																														binding.tiTid.setText(
																																entry.uid!=null? entry.uid.toString(): unknown
																														);
																														// A missing tagInfo and a tagInfo whose key is null
																														// both end up showing "unknown".
																														final String pkg = entry.tagInfo!=null? entry.tagInfo.getKey(): null;
																														binding.tiPkg.setText(
																																pkg!=null? pkg: unknown
																														);
																														binding.tiTag.setText(
																																entry.tag!=null? entry.tag: unknown
																														);
																														// Counts the characters of the display string, not
																														// of the raw message; for example a display string
																														// of "abc" shows 3.
																														binding.tiMsgLength.setText(String.valueOf(
																																entry.toDisplayString().length()
																														));
																														binding.tiMsgLineCount.setText(String.valueOf(
																																entry.lineCount()
																														));
																														// These ten views are exactly the ones onClick tells
																														// apart: nine copy buttons plus the close button.
																														ButtonBinder.bind(
																																this,
																																new View[] {
																																		binding.ibCopyLogLevel,
																																		binding.ibCopyDate,
																																		binding.ibCopyTime,
																																		binding.ibCopyPid,
																																		binding.ibCopyTid,
																																		binding.ibCopyPkg,
																																		binding.ibCopyTag,
																																		binding.ibCopyMsgLength,
																																		binding.ibCopyMsgLineCount,
																																		binding.btnClose
																																}
																														);
																														return binding.root;
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Only reached when a lookup returned null; for example, if ibCopyTag is absent, i still
		// equals R.id.ibCopyTag and the message ends with that resource's full name.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
	}

	@Override
	public final void onClick(View view)
	{
		final Context context;
		// A null view, or one without a context, is ignored because the clipboard and toast both
		// need a context.
		if ((context=view!=null? view.getContext(): null) == null) {
			return;
		}
		else {
			TextView tv;
			// Each copy button maps to the input beside it; the chain stops at the first match, so
			// a view matching none of them falls through to the close check.
			if (ViewUtils.isSameView(view, binding.ibCopyLogLevel)) {
				tv = binding.tiLogLevel;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyDate)) {
				tv = binding.tiDate;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyTime)) {
				tv = binding.tiTime;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyPid)) {
				tv = binding.tiPid;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyTid)) {
				tv = binding.tiTid;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyPkg)) {
				tv = binding.tiPkg;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyTag)) {
				tv = binding.tiTag;
			}
			else if (ViewUtils.isSameView(view, binding.ibCopyMsgLength)) {
				tv = binding.tiMsgLength;
			}
			else if (!ViewUtils.isSameView(view, binding.ibCopyMsgLineCount)) {
				if (ViewUtils.isSameView(view, binding.btnClose)) {
					closeDialog(false, false);
				}
				return;
			}
			else {
				tv = binding.tiMsgLineCount;
			}
			// Copies exactly what the input shows, including the "unknown" fallback, so the
			// clipboard matches what the user sees.
			final String text = tv.getText().toString();
			// ClipData gets a null label, so only the plain text is placed on the clipboard.
			context.getSystemService(ClipboardManager.class)
					.setPrimaryClip(
							android.content.ClipData.newPlainText(null, text)
					);
			// From API 33 (TIRAMISU) onward the platform shows its own copy confirmation, so the
			// "copied" toast is only shown on older versions.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				final CharSequence copied = context.getText(R.string.copied);
				final Toast toast = Toast.makeText(context, copied, Toast.LENGTH_SHORT);
				// Replace any toast that is still showing
				final Toast previous = ToastHolder.lastToast.get();
				if (previous != null) {
					previous.cancel();
				}
				// Held weakly so the holder does not keep a finished toast, or its context, from
				// being collected.
				ToastHolder.lastToast = new WeakReference<>(toast);
				toast.show();
			}
			// Every successful copy also closes the dialog, with the same flags the close button
			// uses.
			closeDialog(false, false);
		}
	}
}
