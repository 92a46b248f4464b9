package com.jt.PaintLite;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo/redo history of the canvas items. executeAll draws the items still in the history, oldest
 * first; a new item empties the redo list.
 */
public class CommandManager {

	private List<ICanvasCommand> currentStack = new ArrayList<ICanvasCommand>();
	private List<ICanvasCommand> redoStack = new ArrayList<ICanvasCommand>();

	public void addCommand(ICanvasCommand command) {
		redoStack.clear();
		currentStack.add(command);
	}

	public void executeAll(Canvas canvas) {
		for (ICanvasCommand command : currentStack)
			command.draw(canvas);
	}

	public void undo() {
		if (currentStack.isEmpty())
			return;
		ICanvasCommand command = currentStack.remove(currentStack.size() - 1);
		command.undo();
		redoStack.add(command);
	}

	public void redo() {
		if (redoStack.isEmpty())
			return;
		currentStack.add(redoStack.remove(redoStack.size() - 1));
	}

	public void Reset() {
		currentStack.clear();
		redoStack.clear();
	}
}
