insert into widget values ('a1', null, 'Sales', 'app'), ('m1', 'a1', 'Orders', 'model'), ('m2', 'a1', 'Clients', 'model'),
  ('n1', 'm1', 'Order list', 'menu'), ('b1', 'n1', 'Add', 'btn'), ('b2', 'n1', 'Delete', 'btn');
insert into custom_widget values ('ca', null, 'a1', 'Sales', 'app'), ('cm', 'ca', 'm1', 'Orders', 'model'),
  ('cn', 'cm', 'n1', 'Order list', 'menu'), ('cb', 'cn', 'b1', 'Add', 'btn'), ('cs', null, null, 'Stock', 'app');
insert into custom_widget_business values ('x1', 'cn', 'biz1'), ('x2', 'cm', 'biz2');
insert into custom_widget_sql_config values ('s1', 'cn', 'sql1', 'list', 'Name');
