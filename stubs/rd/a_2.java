// Stand-in for a React Native package whose modules lie outside this code: like fd.a_2, it creates none.
package rd;

public class a_2 extends fd.a_2 {}
