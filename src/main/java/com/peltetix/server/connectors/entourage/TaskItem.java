/*
 * Holds one task for Entourage folders, passing a single MimeEncoder as both encoder and decoder
 * to ApplescriptTaskItem.
 */
package com.peltetix.server.connectors.entourage;

import com.peltetix.server.connectors.common.applescript.ApplescriptTaskItem;
import com.peltetix.server.formats.encoders.Decoder;
import com.peltetix.server.formats.encoders.Encoder;
import com.peltetix.server.formats.encoders.MimeEncoder;
import com.peltetix.server.formats.icalendar.VCalendar;

/**
 * Task item. Stores an iCalendar object, using a shared MIME encoder.
 * 
 **/
public class TaskItem
extends ApplescriptTaskItem
{
 		/**
 		 * Static, so every TaskItem shares this instance. The cast below requires MimeEncoder to
 		 * also implement Decoder.
 		 */
 		private static Encoder encoder = new MimeEncoder(true);

		public TaskItem()
		{
				super(encoder, (Decoder)encoder);
		}
		
		public TaskItem(VCalendar inCalendar)
		{
				super(inCalendar, encoder, (Decoder)encoder);
		}
}
