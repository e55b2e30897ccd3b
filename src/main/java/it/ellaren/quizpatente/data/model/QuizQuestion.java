package it.ellaren.quizpatente.data.model;

/**
 * Plain in-memory question, not persisted; the answers array is kept by reference, not copied.
 */
public class QuizQuestion {
    public String question;
    public String [] answers;
    public String image;
    public int chapter;
    public int number;

    public QuizQuestion(String question, String[] answers, String image, int chapter, int number) {
        this.question = question;
        this.answers = answers;
        this.image = image;
        this.chapter = chapter;
        this.number = number;
    }
}
